/*
 * Shows a menu of item categories and, when one is tapped, starts the matching add screen through
 * an implicit intent action. The manage entry also passes its own action string in an extras
 * bundle under the key "action". The back control closes the screen instead of starting anything.
 */
package com.alvilio.activity.things;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

public class ThingsChooseActivity extends BaseActivity implements
		OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.things_manage_layout);
		initUI();
	}

	private void initUI() {
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.elect_birck_view).setOnClickListener(this);
		findViewById(R.id.mobile_view).setOnClickListener(this);
		findViewById(R.id.cream_view).setOnClickListener(this);
		findViewById(R.id.compute_view).setOnClickListener(this);
		findViewById(R.id.watch_view).setOnClickListener(this);
		findViewById(R.id.manage_view).setOnClickListener(this);
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onClick(View v) {
		// The intent starts with no action, and only the recognised targets set one. Back and
		// unknown views leave it null, so the check below skips startActivity.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.elect_birck_view:
			intent.setAction("activity.police.thingsaddactivity");
			break;
		case R.id.mobile_view:
			intent.setAction("activity.police.moblieaddactivity");
			break;
		case R.id.cream_view:
			intent.setAction("activity.police.dvaddactivity");
			break;
		case R.id.compute_view:
			intent.setAction("activity.police.computeraddactivity");
			break;
		case R.id.watch_view:
			intent.setAction("activity.police.watchaddactivity");
			break;
		case R.id.manage_view:
			intent.setAction("activity.police.managemyitemsactivity");
			// The manage screen gets its action twice: as the intent action and as the "action"
			// extra.
			Bundle bundle = new Bundle();
			bundle.putString("action", "activity.police.managemyitemsactivity");
			intent.putExtras(bundle);
			break;
		default:
			break;
		}
		if (intent.getAction() != null) {
			startActivity(intent);
		}
	}

}
