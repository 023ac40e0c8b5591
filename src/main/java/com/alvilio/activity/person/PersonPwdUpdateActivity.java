/*
 * Changes the login password. onClick checks the old password, the new password and its repeat.
 * changePwdRequest then posts them to UserInfoServlet with fn=editpwd, the stored login id and a
 * date-based validator. onHttpSuccess closes the screen only when the server's result is
 * "success"; otherwise it shows the server's message and keeps the form. onHttpError shows the
 * error description.
 */
package com.alvilio.activity.person;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.PwdUpdateRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.PwdUpdateVO;
import com.alvilio.preference.InfArgPreference;
import com.alvilio.util.MD5;
import com.alvilio.util.MsgUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 修改密码
 */
public class PersonPwdUpdateActivity extends BaseActivity implements
		View.OnClickListener, HttpCallback {

	private EditText old_pwd_view, new_pwd_view, new_pwd_next_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_pwd_update_layout);
		isNeedLogin = true;
		initUI();
	}

	private void initUI() {
		findViewById(R.id.right_view).setBackgroundDrawable(null);
		((TextView) findViewById(R.id.title_view)).setText("修改密码");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setOnClickListener(this);
		old_pwd_view = (EditText) findViewById(R.id.old_pwd_view);
		new_pwd_view = (EditText) findViewById(R.id.new_pwd_view);
		new_pwd_next_view = (EditText) findViewById(R.id.new_pwd_next_view);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.right_view:
			// Passwords are trimmed before they are checked and sent, so " abc " is compared and
			// sent as "abc".
			String oldPwd = old_pwd_view.getText().toString().trim();
			String newPwd = new_pwd_view.getText().toString().trim();
			String newNextPwd = new_pwd_next_view.getText().toString().trim();

			if (TextUtils.isEmpty(oldPwd)) {
				MsgUtil.toast(ctx, "原始密码不能为空");
				break;
			}
			if (TextUtils.isEmpty(newPwd)) {
				MsgUtil.toast(ctx, "新密码不能为空");
				break;
			}
			if (TextUtils.isEmpty(newNextPwd)) {
				MsgUtil.toast(ctx, "请再次输入新密码");
				break;
			}
			// Runs after the empty checks, so the mismatch message appears only when all three
			// fields have text. The comparison is exact and case-sensitive.
			if (!newPwd.equals(newNextPwd)) {
				MsgUtil.toast(ctx, "新密码两次输入不一致");
				break;
			}

			changePwdRequest(oldPwd, newPwd);
			break;
		default:
			break;
		}
	}

	@SuppressLint("SimpleDateFormat")
	private void changePwdRequest(String oldPwd, String newPwd) {
		PwdUpdateRequest request = new PwdUpdateRequest(ctx, PwdUpdateRequest.PWD_UPDATE_CODE, this);
		RequestParams params = new RequestParams();
		try {
			Date d = new Date();
			// Same validator as the profile editor: the MD5 of the device's current day as
			// yyyy-MM-dd. If it throws, the request is still sent, just without a validator.
			params.put(
					"validator",
					MD5.md5(new SimpleDateFormat("yyyy-MM-dd").format(d)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("fn", "editpwd");
		InfArgPreference pf = new InfArgPreference(ctx);
		String uuid = pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_UUID.name());
		params.put("unid", uuid);
		params.put("oldpwd", oldPwd);
		params.put("newpwd", newPwd);

		request.start("UserInfoServlet", R.string.in_send, params);
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		if (!isFinishing()) {
			PwdUpdateVO vo = (PwdUpdateVO) data.getData();
			if (vo.getResult().equals("success")) {
				MsgUtil.toast(ctx, vo.getResultvalue());
				finish();
			} else {
				MsgUtil.toast(ctx, vo.getResultvalue());
			}

		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		// Both callbacks check isFinishing, so nothing is shown or finished once the user has
		// left.
		if (!isFinishing()) {
			MsgUtil.toast(ctx, desc);
		}
	}
}
