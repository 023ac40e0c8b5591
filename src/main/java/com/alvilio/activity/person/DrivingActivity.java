/*
 * Collects a driving-licence holder's name, document type, ID number and file number, and checks
 * them when the right-hand title button is tapped. It then posts them, with the logged-in user's
 * id and login name, to LicensAutcaServlet. initUI prefills three of the four fields from
 * LicenseinfoPreference. onClick reads all four into the string fields and calls
 * sendApproveRequest only once every one is non-empty. sendApproveRequest overwrites name and
 * certificate with their doubly URL-encoded forms before sending, so those fields hold raw text
 * only between onClick and the request.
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
import com.alvilio.preference.InfArgPreference;
import com.alvilio.preference.LicenseinfoPreference;
import com.alvilio.util.MsgUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 驾驶证认证
 */
public class DrivingActivity extends BaseActivity implements View.OnClickListener,
		HttpCallback {

	private EditText nameView,certificateView,identityView,fileNubView;
	private String name,certificate,identity,fileNub;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isNeedLogin = true;
		setContentView(R.layout.driving_layout);
		initUI();
	}

	private void initUI() {
		findViewById(R.id.right_view).setBackgroundDrawable(null);
		((TextView) findViewById(R.id.title_view)).setText("驾驶证认证");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setOnClickListener(this);
		nameView = (EditText) findViewById(R.id.name_view);
		certificateView = (EditText) findViewById(R.id.certificate_view);
		identityView=(EditText) findViewById(R.id.identity_view);
		fileNubView=(EditText) findViewById(R.id.file_number_view);
		
		// The certificate field is not prefilled, so it must be typed on each visit.
		LicenseinfoPreference lpf=new LicenseinfoPreference(ctx);
		nameView.setText(lpf.getString(LicenseinfoPreference.LicensePreferenceType.XM.name()));
		identityView.setText(lpf.getString(LicenseinfoPreference.LicensePreferenceType.SFZMHM.name()));
		fileNubView.setText(lpf.getString(LicenseinfoPreference.LicensePreferenceType.DABH.name()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.right_view:
			// Each tap re-reads the views, which replaces the encoded values a previous request
			// left in name and certificate, so encoding never builds up across taps.
			name = nameView.getText().toString().trim();
			certificate = certificateView.getText().toString().trim();
			identity = identityView.getText().toString().trim();
			fileNub = fileNubView.getText().toString().trim();

			// Checks run in field order. The first empty field shows a toast, and the break leaves
			// the switch, so no request is sent. Because of the trim, a field holding only spaces
			// counts as empty.
			if (TextUtils.isEmpty(name)) {
				MsgUtil.toast(ctx, "姓名不能为空");
				break;
			}
			if (TextUtils.isEmpty(certificate)) {
				MsgUtil.toast(ctx, "证件类型不能为空");
				break;
			}
			if (TextUtils.isEmpty(identity)) {
				MsgUtil.toast(ctx, "身份证号不能为空");
				break;
			}
			if (TextUtils.isEmpty(fileNub)) {
				MsgUtil.toast(ctx, "档案编号不能为空");
				break;
			}
			
			sendApproveRequest();
			break;
		default:
			break;
		}
	}
	
	private void sendApproveRequest(){
		DrivingApproveRequest request=new DrivingApproveRequest(ctx, DrivingApproveRequest.DRIVING_APPROVE_CODE, this);
		RequestParams params=new RequestParams();
		
		InfArgPreference pf = new InfArgPreference(ctx);
		String uuid = pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_UUID.name());
		params.put("unid", uuid);
		String loginName = pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name());
		params.put("loginname", loginName);
		
		try {
			// The second pass turns every % from the first pass into %25. For example, a space
			// becomes + and then %2B, and each %XX byte of a non-ASCII character becomes %25XX.
			// Only name and certificate are encoded; identity and fileNub go out as typed. The
			// catch cannot run in practice, because every Java platform must support UTF-8.
			name=URLEncoder.encode(name, "UTF-8");
			name=URLEncoder.encode(name, "UTF-8");//二次编码
			certificate=URLEncoder.encode(certificate, "UTF-8");
			certificate=URLEncoder.encode(certificate, "UTF-8");//二次编码
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		params.put("chnname", name);
		params.put("paperstype", certificate);
		params.put("idnum", identity);
		params.put("lincfilenum", fileNub);
		
		request.start("LicensAutcaServlet", R.string.in_send, params);
	}
	
	
	@Override
	public void onLoginChanged() {		
		
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {

	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		
	}
}
