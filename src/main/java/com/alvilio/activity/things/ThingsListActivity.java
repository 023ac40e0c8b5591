/*
 * Shows one list entry under a fixed title. The header's right control opens the add screen and
 * the entry opens the detail screen, both through implicit intent actions; back closes the screen.
 */
package com.alvilio.activity.things;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

public class ThingsListActivity extends BaseActivity implements
		OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.things_list_layout);
		initUI();
	}

	private void initUI() {
		findViewById(R.id.right_view).setOnClickListener(this);
		((TextView) findViewById(R.id.title_view)).setText("笔记本电脑");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.compute_layout).setOnClickListener(this);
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
		case R.id.right_view:
			// These action strings must match the intent filters declared for the target screens,
			// or startActivity throws ActivityNotFoundException.
			Intent intent = new Intent("activity.police.thingsaddactivity");
			startActivity(intent);
			break;
		case R.id.compute_layout:
			Intent intent1 = new Intent("activity.police.thingsdetailactivity");
			startActivity(intent1);
			break;
		default:
			break;
		}
	}

}
