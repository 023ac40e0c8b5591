/*
 * Shows the reservation-complete screen. Only the back view is registered with this listener, so
 * onClick finishes the activity without checking which view was tapped.
 */
package com.alvilio.activity.entryexit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

/**
 * 预约完成
 *
 */
public class CompleteActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complete_layout);
		((TextView) findViewById(R.id.title_view)).setText("预约完成");
		findViewById(R.id.back_view).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/**
	 * Nothing on this screen changes with the login state.
	 */
	@Override
	public void onLoginChanged() {

	}
}
