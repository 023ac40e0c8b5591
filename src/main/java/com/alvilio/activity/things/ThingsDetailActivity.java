/*
 * Displays a static detail layout under a fixed title, with a back control that closes the screen.
 * The base-class and dialog-listener callbacks all have empty bodies, so nothing changes when they
 * fire.
 */
package com.alvilio.activity.things;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.view.RegisterSuccessDialog;

public class ThingsDetailActivity extends BaseActivity implements
		OnClickListener, RegisterSuccessDialog.RegisterSuccessListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.things_detail_layout);
		initUI();
	}

	private void initUI() {
		// Clears the background of the right-hand header control, so it shows no image on this
		// screen.
		findViewById(R.id.right_view).setBackgroundDrawable(null);
		((TextView) findViewById(R.id.title_view)).setText("详细内容");
		findViewById(R.id.back_view).setOnClickListener(this);
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onLogin(int backCode) {
	}

	@Override
	public void onRealAuth(int backCode) {
	}

}
