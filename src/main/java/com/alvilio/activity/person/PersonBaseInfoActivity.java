/*
 * Shows the stored nickname, unit, mobile number and email from InfArgPreference. The right-hand
 * button replaces this screen with the edit screen.
 */
package com.alvilio.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.preference.InfArgPreference;

/**
 * 个人基础资料
 */
public class PersonBaseInfoActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_base_info_layout);
		isNeedLogin = true;
		initUI();
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_view)).setText("基础资料");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setOnClickListener(this);

		// The values are read once, when the activity is created; onResume does not refresh them.
		InfArgPreference pf = new InfArgPreference(ctx);
		((TextView) findViewById(R.id.name_view)).setText(pf.getString(InfArgPreference.InfArgPreferenceType.NICK_NAME.name()));
		((TextView) findViewById(R.id.unit_view)).setText(pf.getString(InfArgPreference.InfArgPreferenceType.UNIT.name()));
		((TextView) findViewById(R.id.mobile_view)).setText(pf.getString(InfArgPreference.InfArgPreferenceType.MOBILE.name()));
		((TextView) findViewById(R.id.email_view)).setText(pf.getString(InfArgPreference.InfArgPreferenceType.EMAIL.name()));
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
			// This activity finishes right after starting the editor, so going back from the
			// editor skips it. The next visit builds a new instance that reads the saved values
			// again.
			Intent intent = new Intent("activity.police.personbaseinfoeditactivity");
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
}
