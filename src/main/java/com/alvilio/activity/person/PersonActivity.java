/*
 * Personal-centre hub. Each row or header view opens another screen by starting an implicit Intent
 * with a fixed action string. onResume shows either a login button or the stored nickname in the
 * header, depending on whether a login id is saved in InfArgPreference. finish adds a closing
 * animation.
 */
package com.alvilio.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.preference.InfArgPreference;

/**
 * 个人
 */
public class PersonActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_layout);
		initUI();
	}

	private void initUI() {
		findViewById(R.id.base_info_layout).setOnClickListener(this);
		findViewById(R.id.pwd_update_layout).setOnClickListener(this);
		findViewById(R.id.realname_layout).setOnClickListener(this);
		findViewById(R.id.driving_layout).setOnClickListener(this);
		findViewById(R.id.entry_exit_layout).setOnClickListener(this);
		findViewById(R.id.hand_pwd_set_layout).setOnClickListener(this);

		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.person_view).setOnClickListener(this);
		findViewById(R.id.login_btn).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume rather than once in onCreate, so coming back from the login screen
		// updates the header without recreating this activity.
		InfArgPreference pf = new InfArgPreference(ctx);
		String userId = pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_UUID.name());
		if (!TextUtils.isEmpty(userId)) {
			findViewById(R.id.login_btn).setVisibility(View.GONE);

			findViewById(R.id.username_view).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.username_view)).setText(pf
					.getString(InfArgPreference.InfArgPreferenceType.NICK_NAME.name()));
		} else {
			findViewById(R.id.username_view).setVisibility(View.GONE);
			findViewById(R.id.login_btn).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onClick(View v) {
		// The Intent starts with no action, and cases that should not open a screen leave it that
		// way.
		Intent intent = new Intent();
		switch (v.getId()) {
		// back_view finishes instead of setting an action, so the null check below skips
		// startActivity. hand_pwd_set_layout has a listener but no case, so it falls to default
		// and opens nothing.
		case R.id.back_view:
			finish();
			break;
		case R.id.login_btn:
		case R.id.person_view:
			intent.setAction("activity.police.loginactivity");
			break;
		case R.id.base_info_layout:
			intent.setAction("activity.police.personbaseinfoactivity");
			break;
		case R.id.pwd_update_layout:
			intent.setAction("activity.police.personpwdupdateactivity");
			
			// The target activity also receives its own action name as the "action" extra.
			Bundle bundle = new Bundle();
			bundle.putString("action", "activity.police.personpwdupdateactivity");
			intent.putExtras(bundle);
			
			break;
		case R.id.realname_layout:
			intent.setAction("activity.police.realcognitiveactivity");
			break;
		case R.id.driving_layout:
			intent.setAction("activity.police.drivingactivity");
			break;
		case R.id.entry_exit_layout:
			intent.setAction("activity.police.exitpermitactivity");
			break;
		default:
			break;
		}
		if (intent.getAction() != null) {
			startActivity(intent);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so the transition applies to this exit. activity_close is
		// passed as the enter animation, and 0 means no exit animation.
		overridePendingTransition(R.anim.activity_close, 0);
	}
}
