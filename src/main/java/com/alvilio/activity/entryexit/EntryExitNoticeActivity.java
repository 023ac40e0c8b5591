/*
 * Shows the online appointment notice screen. Next opens the city chooser through an implicit
 * action with "index" set to 2, and back closes this screen.
 */
package com.alvilio.activity.entryexit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

/**
 * 出入境证件预约通知
 * 
 *
 */
public class EntryExitNoticeActivity extends BaseActivity implements View.OnClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.entry_exit_notice_layout);
		
		initUI();
	}
	
	@Override
	public void onLoginChanged() {
		
	}

	private void initUI(){
		((TextView) findViewById(R.id.title_view)).setText("网上预约");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.next_view).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks on any other view match no case and do nothing.
		switch (v.getId()) {
		case R.id.next_view:
			this.intent = new Intent("activity.police.citychoosectivity");
			this.intent.putExtra("index", 2);
			this.startActivity(this.intent);
			break;
		case R.id.back_view:
			this.finish();
			break;
		}
	}
}
