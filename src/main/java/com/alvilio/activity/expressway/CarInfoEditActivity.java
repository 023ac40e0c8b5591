/*
 * Shows the vehicle-information entry screen and routes clicks from its three buttons through one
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
 * 录入车辆信息
 *
 */
public class CarInfoEditActivity extends BaseActivity implements OnClickListener{

	@Override
	public void onLoginChanged() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initUI, because findViewById returns null until these
		// views have been inflated.
		setContentView(R.layout.car_info_edit_layout);
		initUI();
	}
	
	private void initUI(){
		((TextView) findViewById(R.id.title_view)).setText("录入信息");
		findViewById(R.id.back_view).setOnClickListener(CarInfoEditActivity.this);
		findViewById(R.id.right_view).setOnClickListener(CarInfoEditActivity.this);
		findViewById(R.id.next_view).setOnClickListener(CarInfoEditActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_view:
			// Starts whichever activity declares this action string and keeps the intent in the
			// inherited intent field; back and cancel below both just finish this screen.
			intent = new Intent("activity.police.illeagelrecoredactivity");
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
