/*
 * Service guide menu whose three entries launch other screens by implicit action. Two entries go
 * through the city chooser with a nonzero comeflag, plus the action to start once a city is
 * picked: the guide list or the contact table. The third entry opens the identity web page
 * directly.
 */
package com.alvilio.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

public class ServerGuideActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.server_home_layout);
		initUI();
	}
	
	private void initUI(){
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setVisibility(View.GONE);
		((TextView)findViewById(R.id.title_view)).setText("服务指南");
		findViewById(R.id.hzsx_layout).setOnClickListener(this);
		findViewById(R.id.bsdt_layout).setOnClickListener(this);
		findViewById(R.id.sfrz_layout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The intent starts with no action, and only the three menu cases set one. Back and
		// unknown ids therefore reach the getAction check with null and start nothing.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.back_view:
			ServerGuideActivity.this.finish();
			break;
		case R.id.hzsx_layout:
			intent.setAction("activity.police.citychoosectivity");
			// The chooser treats any nonzero comeflag the same way: it starts the named action
			// instead of returning a result, so 1 and 2 behave alike there.
			intent.putExtra("comeflag", 1);
			intent.putExtra("action", "activity.police.guidelistactivity");
			break;
		case R.id.bsdt_layout:
			intent.setAction("activity.police.citychoosectivity");
			intent.putExtra("comeflag", 2);
			intent.putExtra("action", "activity.police.investmentactivity");
			break;
		case R.id.sfrz_layout:
			intent.setAction("activity.police.identityauthwebactivity");
			break;
		}
		if(intent.getAction() != null)
			startActivity(intent);
		
	}

	@Override
	public void onLoginChanged() {

	}

}
