/*
 * Checks a travel-permit number and an ID number typed by the user, then posts them with the
 * stored login id and login name to CrjPapersAutcaServlet through a DrivingApproveRequest. onClick
 * gathers and checks the two fields before sendApproveRequest builds the parameters. The reply
 * comes back through onHttpSuccess, which shows the server's authentication result, or through
 * onHttpError, which shows the error description.
 */
package com.alvilio.activity.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.DrivingApproveRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.DriverRealCognitivieVO;
import com.alvilio.preference.CrjverifyPreference;
import com.alvilio.preference.InfArgPreference;
import com.alvilio.util.MsgUtil;

/**
 * 出入境认证
 */
public class EntryExitApproveActivity extends BaseActivity implements
		View.OnClickListener, HttpCallback {

	private EditText permits_view, identity_view;
	private String permits, identity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isNeedLogin = true;
		setContentView(R.layout.entry_exit_approve_layout);
		initUI();
	}

	private void initUI() {
		findViewById(R.id.right_view).setBackgroundDrawable(null);
		((TextView) findViewById(R.id.title_view)).setText("出入境认证");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setOnClickListener(this);
		permits_view = (EditText) findViewById(R.id.permits_view);
		identity_view = (EditText) findViewById(R.id.identity_view);
		
		new CrjverifyPreference(ctx);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.right_view:
			permits = permits_view.getText().toString().trim();
			identity = identity_view.getText().toString().trim();
			// The permit number is checked first. An empty or all-space value stops here with a
			// toast, and nothing is sent.
			if (TextUtils.isEmpty(permits)) {
				MsgUtil.toast(ctx, "港澳通行证不能为空");
				break;
			}
			if (TextUtils.isEmpty(identity)) {
				MsgUtil.toast(ctx, "身份证号不能为空");
				break;
			}
			
			sendApproveRequest();
			break;
		default:
			break;
		}
	}

	private void sendApproveRequest() {
		DrivingApproveRequest request = new DrivingApproveRequest(ctx, DrivingApproveRequest.DRIVING_APPROVE_CODE, this);
		RequestParams params = new RequestParams();

		InfArgPreference pf = new InfArgPreference(ctx);
		String uuid = pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_UUID.name());
		params.put("unid", uuid);
		String loginName = pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name());
		params.put("loginname", loginName);
		// Both numbers are sent trimmed but without URL encoding.
		params.put("passno", permits);
		params.put("idnum", identity);

		request.start("CrjPapersAutcaServlet", R.string.in_send, params);
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {

		// Both callbacks skip the toast once the activity is finishing, because the reply may
		// arrive after the user has left the screen.
		if (!isFinishing()) {
			// The cast succeeds only when the request yields a DriverRealCognitivieVO for this
			// servlet's reply.
			DriverRealCognitivieVO vo = (DriverRealCognitivieVO) data.getData();
			MsgUtil.toast(ctx, vo.getAuthenticationResult());
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		if (!isFinishing()) {
			MsgUtil.toast(ctx, desc);
		}
	}
}
