/*
 * Shows the traffic-safety study screen and routes clicks from its three buttons through one
 * onClick, which dispatches on view id.
 */
package com.alvilio.activity.expressway;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

/**
 * 交通安全学习平台
 *
 */
public class TrafficSafeStudyActivity extends BaseActivity implements OnClickListener{

	@Override
	public void onLoginChanged() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflate the layout before initUI; findViewById returns null for these ids until then,
		// and the listener calls would fail.
		setContentView(R.layout.traffic_safe_study_layout);
		initUI();
	}
	
	private void initUI(){
		((TextView) findViewById(R.id.title_view)).setText("交通安全学习平台");
		findViewById(R.id.back_view).setOnClickListener(TrafficSafeStudyActivity.this);
		findViewById(R.id.right_view).setOnClickListener(TrafficSafeStudyActivity.this);
		findViewById(R.id.next_view).setOnClickListener(TrafficSafeStudyActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_view:
			// The next button starts whatever activity declares this action, while back and cancel
			// both close this screen without a result.
			intent = new Intent("activity.police.penaltynoticeactivity");
			startActivity(intent);
			break;
		case R.id.back_view:
			finish();
			break;
		case R.id.right_view: //取消
			finish();
			break;

		default:
			break;
		}
	}
}
