/*
 * Shows a menu screen whose three entries start other activities by action string, and whose back
 * button closes it.
 */
package com.alvilio.activity.things;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

public class InstructionsActivity extends BaseActivity implements View.OnClickListener{
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_argeement_layout);
		initUI();
	}
	private void initUI(){
		findViewById(R.id.wydj_view).setOnClickListener(this);
		findViewById(R.id.wybs_view).setOnClickListener(this);
		findViewById(R.id.wyrl_view).setOnClickListener(this);
		findViewById(R.id.back_view).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// One intent serves every button, and only the three menu entries give it an action.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.back_view:{
			finish();
			break;
		}	
		case R.id.wydj_view:{
			intent.setAction("activity.police.thingsManageactivity");
			break;
		}	
		case R.id.wybs_view:{
			intent.setAction("activity.police.reportLossActivity");
			break;
		}	
		case R.id.wyrl_view:{
			intent.setAction("activity.police.claimQueryListActivity");
			break;
		}	
		default:
			break;
		}
		// The back button leaves the action null, so finish() runs and no activity is started.
		if(intent.getAction() != null){
			startActivity(intent);
		}
	}
	@Override
	public void onLoginChanged() {
	}
}
