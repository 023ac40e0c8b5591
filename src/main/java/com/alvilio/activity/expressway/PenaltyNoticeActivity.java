/*
 * Shows the penalty notice screen with its title set in code. The back view is the only view that
 * reaches onClick, and any click there closes the screen.
 */
package com.alvilio.activity.expressway;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

/**
 * 处罚告知
 *
 */
public class PenaltyNoticeActivity extends BaseActivity implements OnClickListener{

	@Override
	public void onLoginChanged() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.penalty_notice_layout);
		((TextView) findViewById(R.id.title_view)).setText("处罚告知");
		// Here PenaltyNoticeActivity.this is the same object as this, because the call sits
		// directly in onCreate and not inside an inner class.
		findViewById(R.id.back_view).setOnClickListener(PenaltyNoticeActivity.this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
