/*
 * Menu screen whose three entries each open another screen through an implicit intent action
 * string; its back button finishes the activity.
 */
package com.alvilio.activity.things;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

public class ReportLossActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_lose_main_layout);
		initUI();
	}

	private void initUI() {
		findViewById(R.id.wydj_view).setOnClickListener(this);
		findViewById(R.id.wybs_view).setOnClickListener(this);
		findViewById(R.id.wyrl_view).setOnClickListener(this);
		findViewById(R.id.back_view).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.wydj_view:
			intent.setAction("activity.police.managemyitemsactivity");
			break;
		case R.id.wybs_view:
			intent.setAction("activity.police.thingsManageactivity");
			break;
		case R.id.wyrl_view:
			intent.setAction("activity.police.myReportLostListsActivity");
			break;
		}
		// Back leaves the action unset, so only the three menu entries start an activity.
		if (intent.getAction() != null) {
			startActivity(intent);
		}
	}

	@Override
	public void onLoginChanged() {
	}

}
