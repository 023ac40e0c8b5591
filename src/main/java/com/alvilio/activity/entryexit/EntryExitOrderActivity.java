/*
 * Collects an ID number, surname and given name for an online exit-entry appointment, checks that
 * none is blank, and posts them to CrjReserveZZApplyServlet with a date-based MD5 validator.
 * initUI turns the list position from the launching Intent into cityId; onClick validates the
 * fields and calls sendRequest; onHttpSuccess gets a CrjReserveVO back and, on "success", opens
 * the info-edit screen. cityId, position and idNo are set before the request and read again in the
 * callback, so they carry state across the network call.
 */
package com.alvilio.activity.entryexit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.CrjReserveZZApplyRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.CrjReserveVO;
import com.alvilio.util.MD5;
import com.alvilio.util.MsgUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 出入境网上预约
 * 
 */
public class EntryExitOrderActivity extends BaseActivity implements
		View.OnClickListener, HttpCallback {
	private String cityName;
	private int position;
	/**
	 * Set from position in initUI, sent as the areacode parameter and forwarded to the next
	 * screen.
	 */
	private int cityId;
	/**
	 * Kept as a field rather than a local because onHttpSuccess forwards it after the request
	 * returns.
	 */
	private String idNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry_exit_order_layout);
		initUI();
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_view)).setText("网上预约");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setOnClickListener(this);
		findViewById(R.id.next_view).setOnClickListener(this);
		cityName = getIntent().getStringExtra("cityName");
		position = getIntent().getIntExtra("position", 0);
		// Positions 0 to 10 map to 330100 + position × 100; for example, position 3 gives 330400.
		// Any other position leaves cityId at its default of 0.
		switch (position) {
		case 0:
			cityId = 330100;
			break;
		case 1:
			cityId = 330200;
			break;
		case 2:
			cityId = 330300;
			break;
		case 3:
			cityId = 330400;
			break;
		case 4:
			cityId = 330500;
			break;
		case 5:
			cityId = 330600;
			break;
		case 6:
			cityId = 330700;
			break;
		case 7:
			cityId = 330800;
			break;
		case 8:
			cityId = 330900;
			break;
		case 9:
			cityId = 331000;
			break;
		case 10:
			cityId = 331100;
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.next_view:
			// 校验

			idNo = ((EditText) findViewById(R.id.idNo_view)).getText()
					.toString().trim();
			String xing = ((EditText) findViewById(R.id.xing_view)).getText()
					.toString().trim();
			String name = ((EditText) findViewById(R.id.name_view)).getText()
					.toString().trim();
			// The checks run in order: ID number, then surname, then given name. The first blank
			// one shows a toast and returns, so one tap shows at most one message and sends
			// nothing.
			if (TextUtils.isEmpty(idNo)) {
				MsgUtil.toast(ctx, "身份证号不能为空");
				return;
			}
			if (TextUtils.isEmpty(xing)) {
				MsgUtil.toast(ctx, "姓不能为空");
				return;
			}
			if (TextUtils.isEmpty(name)) {
				MsgUtil.toast(ctx, "名不能为空");
				return;
			} else {
				
				sendRequest(idNo, xing, name);
			}

			break;
		}

	}

	/**
	 * Builds the form parameters for the check call. The response arrives in onHttpSuccess or
	 * onHttpError because this activity is passed as the callback.
	 */
	private void sendRequest(String idNo, String xing, String name) {
		CrjReserveZZApplyRequest request = new CrjReserveZZApplyRequest(ctx,
				CrjReserveZZApplyRequest.CRJ_RESERVE_ZZAPPLY__CODE, this);
		RequestParams params = new RequestParams();
		params.put("pwd", "YOUR_PASSWORD");
		params.put("user", "demo_user");
		params.put("fn", "check");
		try {
			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// The validator is the MD5 of user + password + the device's local date as yyyy-MM-dd,
			// so it changes each day. If hashing throws, the request still goes out without a
			// validator.
			params.put("validator", MD5.md5("demo_user" + "YOUR_PASSWORD" + sdf.format(d)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			// Both name parts are URL-encoded as UTF-8 before being added. If the encoding is
			// unsupported, the raw strings are sent.
			name = URLEncoder.encode(name, "UTF-8");
			xing = URLEncoder.encode(xing, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("chngivename", name);
		params.put("chnsurname", xing);
		params.put("areacode", cityId);
		params.put("idnum", idNo);

		request.start("CrjReserveZZApplyServlet", R.string.in_send, params);
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		CrjReserveVO vo = (CrjReserveVO) data.getData();
		MsgUtil.toast(ctx, vo.getResultvalue());
		// The server's resultvalue text is toasted whatever the outcome; only the result "success"
		// moves on to the next screen.
		if (vo.getResult().equals("success")) {// 成功
			// Starts the next screen by action string. The full VO travels as a Serializable next
			// to the plain extras.
			intent = new Intent(
					"activity.police.entryexitinfoeditactivity");
			intent.putExtra("name", vo.getChnname());
			intent.putExtra("cityId", cityId);
			intent.putExtra("position", position);
			intent.putExtra("idNo", idNo);
			Bundle bundle = new Bundle();
			bundle.putSerializable("crjReserveVO", vo);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {

	}
}
