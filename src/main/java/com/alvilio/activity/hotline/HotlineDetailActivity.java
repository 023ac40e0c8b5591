/*
 * Shows the consultation-detail screen with its title set in code. The back view is the only view
 * registered with this listener, so any click closes the screen.
 */
package com.alvilio.activity.hotline;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

/**
 * 咨询详情
 *
 */
public class HotlineDetailActivity extends BaseActivity implements OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hotline_detail_layout);
		((TextView)this.findViewById(R.id.title_view)).setText("咨询详情");
		this.findViewById(R.id.back_view).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		this.finish();
	}

	/**
	 * Left empty because this screen does not react to a change in login state.
	 */
	@Override
	public void onLoginChanged() {
	}

}
