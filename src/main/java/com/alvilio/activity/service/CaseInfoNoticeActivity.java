/*
 * Shows the notice for the case-information query. The next view opens the search screen through
 * an intent action string, and the back view closes this screen.
 */
package com.alvilio.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

/**
 * 案件信息查询须知
 *
 */
public class CaseInfoNoticeActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.case_info_notice_layout);
		((TextView) findViewById(R.id.title_view)).setText("案件信息查询");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.next_view).setOnClickListener(this);
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_view:
			// The action string is matched against the intent filters declared in the manifest,
			// and startActivity throws ActivityNotFoundException if nothing matches. This notice
			// is not finished here, so it stays on the back stack.
			startActivity(new Intent("activity.police.caseinfosearchactivity"));
			break;
		case R.id.back_view:
			finish();
			break;
		}
	}
}
