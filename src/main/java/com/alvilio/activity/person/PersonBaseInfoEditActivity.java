/*
 * Edits the user's profile. initUI fills five EditTexts from InfArgPreference, onClick reads and
 * checks them into the string fields, and updateUserInfo posts them with fn=update to
 * UserInfoServlet. When the server returns a result of "success", onHttpSuccess writes the same
 * field values back into InfArgPreference and closes the screen. The stored profile therefore
 * changes only after the server accepts it.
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

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人基础资料
 */
@SuppressLint("SimpleDateFormat")
public class PersonBaseInfoEditActivity extends BaseActivity implements
		View.OnClickListener, HttpCallback {
	/**
	 * Hold the trimmed values from the last save tap. onHttpSuccess stores these raw strings, not
	 * the encoded ones that were sent.
	 */
	private String name, unit, mobile, phone,email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_base_info_edit_layout);
		isNeedLogin = true;
		initUI();
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_view)).setText("基础资料");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setOnClickListener(this);

		InfArgPreference pf = new InfArgPreference(ctx);
		((EditText) findViewById(R.id.name_view)).setText(pf
				.getString(InfArgPreference.InfArgPreferenceType.NICK_NAME.name()));
		((EditText) findViewById(R.id.unit_view)).setText(pf
				.getString(InfArgPreference.InfArgPreferenceType.UNIT.name()));
		((EditText) findViewById(R.id.mobile_view)).setText(pf
				.getString(InfArgPreference.InfArgPreferenceType.MOBILE.name()));
		((EditText) findViewById(R.id.phone_view)).setText(pf
				.getString(InfArgPreference.InfArgPreferenceType.PHONE.name()));
		((EditText) findViewById(R.id.email_view)).setText(pf
				.getString(InfArgPreference.InfArgPreferenceType.EMAIL.name()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.right_view:
			name = ((EditText) findViewById(R.id.name_view)).getText()
					.toString().trim();
			unit = ((EditText) findViewById(R.id.unit_view)).getText()
					.toString().trim();
			mobile = ((EditText) findViewById(R.id.mobile_view)).getText()
					.toString().trim();
			phone = ((EditText) findViewById(R.id.phone_view)).getText()
					.toString().trim();
			email = ((EditText) findViewById(R.id.email_view)).getText()
					.toString().trim();

			// Phone is the only field not checked, so it may be sent empty. The checks stop at the
			// first failure with a toast and send no request.
			if (TextUtils.isEmpty(name)) {
				MsgUtil.toast(ctx, "昵称不能为空");
				break;
			}
			if (TextUtils.isEmpty(unit)) {
				MsgUtil.toast(ctx, "所在单位不能为空");
				break;
			}
			if (TextUtils.isEmpty(mobile)) {
				MsgUtil.toast(ctx, "手机号码不能为空");
				break;
			}
			if (TextUtils.isEmpty(email)) {
				MsgUtil.toast(ctx, "邮箱地址不能为空");
				break;
			}
			// Only the presence of @ is tested: "a@" passes, while "a.b.com" is rejected.
			if(!email.contains("@")){
				MsgUtil.toast(ctx, "邮箱地址格式不正确");
				break;
			}	 
			
			updateUserInfo(name,unit,mobile,phone,email);
			
			break;
		default:
			break;
		 
		}
	}
	
	
	/**
	 * The parameters shadow the fields of the same names, so encoding here leaves the fields raw
	 * for onHttpSuccess.
	 */
	private void updateUserInfo(String name,String unit,String mobile,String phone,String email){
		PwdUpdateRequest request=new PwdUpdateRequest(ctx, PwdUpdateRequest.PWD_UPDATE_CODE, this);
		RequestParams params=new RequestParams();
		
		try {
			Date d = new Date();
			// validator is the MD5 of the current day, formatted yyyy-MM-dd in the device's
			// default time zone. If anything in this block throws, the name and unit parameters
			// are never added, but the rest of the request still goes out.
			params.put("validator", MD5.md5(new SimpleDateFormat("yyyy-MM-dd").format(d)));
			// Name and unit are URL-encoded once with UTF-8; mobile, phone and email are sent as
			// typed.
			String encodedName=URLEncoder.encode(name, "UTF-8");
			String encodedUnit=URLEncoder.encode(unit, "UTF-8");
			
			params.put("loginailas", encodedName);
			params.put("unit", encodedUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("fn", "update");
		InfArgPreference pf = new InfArgPreference(ctx);
		String uuid = pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_UUID.name());
		params.put("unid", uuid);
		params.put("mobilephone", mobile);
		params.put("telphone", phone);
		params.put("email", email);
		
		request.start("UserInfoServlet", R.string.in_send, params);
	}
	
	@Override
	public void onLoginChanged() {
		
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		if (!isFinishing()) {
			PwdUpdateVO vo = (PwdUpdateVO)data.getData();
			// Any other result keeps the form open with the server's message so the user can
			// retry, and the preferences are not changed.
			if(vo.getResult().equals("success")){
				InfArgPreference pf = new InfArgPreference(ctx);
				pf.setString(InfArgPreference.InfArgPreferenceType.NICK_NAME.name(), name);
				pf.setString(InfArgPreference.InfArgPreferenceType.UNIT.name(), unit);
				pf.setString(InfArgPreference.InfArgPreferenceType.MOBILE.name(), mobile);
				pf.setString(InfArgPreference.InfArgPreferenceType.PHONE.name(), phone);
				pf.setString(InfArgPreference.InfArgPreferenceType.EMAIL.name(), email);
				MsgUtil.toast(ctx, vo.getResultvalue());
				finish();
			}else{
				MsgUtil.toast(ctx, vo.getResultvalue());
			}
			
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		if (!isFinishing()) {
			MsgUtil.toast(ctx, desc);
		}
	}
}
