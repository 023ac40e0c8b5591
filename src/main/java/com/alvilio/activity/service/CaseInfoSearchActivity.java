/*
 * Collects a name, an ID number, a mobile number and a drawn verification code, validates them,
 * and queries case information. A reply marked success opens the case detail screen. Two pieces of
 * state set by listeners shape the request. spinnerSelect comes from the case-type spinner.
 * chooseIndex comes from the radio group and decides which name field is required and which name
 * parameter is sent. The code image is redrawn on each tap, and its text is compared
 * case-insensitively before any request goes out.
 */
package com.alvilio.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.CaseInfoQueryRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.CaseVO;
import com.alvilio.util.MsgUtil;
import com.alvilio.view.Code;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 案件信息查询
 * */
public class CaseInfoSearchActivity extends BaseActivity implements
		View.OnClickListener, HttpCallback {

	private static final String[] CASE_TYPES = {"行政案件", "刑事案件"};
	/**
	 * Case type code sent as "ajlx": "01" for the first spinner entry and "02" for the second. The
	 * default equals the code of the first entry.
	 */
	private String spinnerSelect = "01";

	private EditText identify_num_view;
	/**
	 * Lower-cased text of the image currently shown. It is replaced every time the image is
	 * redrawn.
	 */
	private String verifyCode;

	private EditText bhrNameView;
	private EditText personNoView;


	private RadioButton radioButton1;
	private RadioButton radioButton2;
	
	/**
	 * 1 requires and sends the barEditText name, and 2 requires and sends the bhrNameView name.
	 * Until the radio group reports a change, the first is used.
	 */
	private int chooseIndex = 1;
	private EditText barEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.case_info_in_layout);
		((TextView) findViewById(R.id.title_view)).setText("案件信息查询");
		findViewById(R.id.next_view).setOnClickListener(this);
		findViewById(R.id.back_view).setOnClickListener(this);
		initUI();
	}

	private void initUI() {

		Spinner sp1 = (Spinner) findViewById(R.id.spinner1);

		ArrayAdapter<String> ad = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, CASE_TYPES);
		ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(ad);
		sp1.setOnItemSelectedListener(selectListener);

		identify_num_view = (EditText) findViewById(R.id.identify_num_view);
		yzm();

		barEditText = (EditText) findViewById(R.id.bar_name_view);
		
		bhrNameView = (EditText) findViewById(R.id.bhr_name_view);
		
		personNoView = (EditText) findViewById(R.id.person_no_view);
		
		

		radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
		radioButton2 = (RadioButton) findViewById(R.id.radioButton2);

		RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup);// 获得RadioGroup
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int checkedId) {
				if (checkedId == radioButton1.getId()) {
					chooseIndex = 1;
				} else if (checkedId == radioButton2.getId()) {
					chooseIndex = 2;
				}
			}
		});
	}

	AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int index,
				long arg3) {
			// CASE_TYPES has only two entries, so the label assigned here is replaced by a code in
			// every case. spinnerSelect therefore ends as "01" or "02".
			spinnerSelect = CASE_TYPES[index];
			if (index == 0) {
				spinnerSelect = "01";
			} else if (index == 1) {
				spinnerSelect = "02";
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	};

	private void yzm() {
		final ImageView yanzhengma_img = (ImageView) findViewById(R.id.yanzhengma_img);
		// createBitmap runs before getCode so the stored text matches the image just drawn. The
		// click handler repeats the same order.
		yanzhengma_img.setImageBitmap(Code.getInstance().createBitmap());
		verifyCode = Code.getInstance().getCode().toLowerCase();
		yanzhengma_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				yanzhengma_img
						.setImageBitmap(Code.getInstance().createBitmap());
				verifyCode = Code.getInstance().getCode()
						.toLowerCase();
			}
		});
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
		case R.id.next_view:

			String olrName = barEditText.getText().toString().trim();
			String bhrName = bhrNameView.getText().toString().trim();
			
			String personNo = personNoView.getText().toString().trim();
			String identify = identify_num_view.getText().toString().trim();
			String mobile = ((TextView) findViewById(R.id.mobile_view))
					.getText().toString().trim();

			// Only the name field for the chosen mode is checked. The other field may be empty and
			// is not sent.
			if (chooseIndex == 1) {
				if (TextUtils.isEmpty(olrName)) {
					MsgUtil.toast(ctx, "报案人姓名不能为空");
					return;
				}
			} else if (chooseIndex == 2) {
				if (TextUtils.isEmpty(bhrName)) {
					MsgUtil.toast(ctx, "被害人姓名不能为空");
					return;
				}
			}

			if (TextUtils.isEmpty(personNo)) {
				MsgUtil.toast(ctx, "身份证号不能为空");
				return;
			}

			if (TextUtils.isEmpty(mobile)) {
				MsgUtil.toast(ctx, "手机号不能为空");
				return;
			}

			// Both sides are lower-cased, so an image showing "aB3x" accepts the input "AB3X".
			if (!verifyCode.equals(identify.toLowerCase())) {
				Toast.makeText(context, "验证码不正确", Toast.LENGTH_SHORT).show();
				return;
			}
			// The verification input is used only for the check above and is not part of the
			// request.
			sendRequest(personNo, olrName, bhrName,  mobile);
			break;
		}
	}

	private void sendRequest(String personNo, String olrName, String bhrName,
			String mobile) {

		CaseInfoQueryRequest request = new CaseInfoQueryRequest(ctx, CaseInfoQueryRequest.CASE_INFO_QUERY_CODE, this);

		RequestParams params = new RequestParams();

		// Only the name is URL-encoded in UTF-8. idno and mobile are put in as typed.
		try {
			if (chooseIndex == 1) {
				params.put("rylx", "bar");
				params.put("bar_xm",
						URLEncoder.encode(olrName, "UTF-8"));
			} else if (chooseIndex == 2) {
				params.put("rylx", "bhr");
				params.put("bhr_xm",
						URLEncoder.encode(bhrName, "UTF-8"));
			}
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("ajlx", spinnerSelect);
		params.put("idno", personNo);
		params.put("mobile", mobile);
		request.start("CaseInfoQueryServlet", R.string.in_send, params);

	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		if (!isFinishing()) {
			CaseVO caseVO = (CaseVO) data.getData();
			// Precondition: the reply data is a non-null CaseVO with a result. Any result other
			// than "success" keeps the user on this screen. The server's resultvalue text is
			// toasted either way.
			if (caseVO.getResult().equals("success")) {
				Intent intent = new Intent("activity.police.casedetailactivity");
				Bundle bundle = new Bundle();
				bundle.putSerializable("vo", caseVO);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			MsgUtil.toast(ctx, caseVO.getResultvalue());
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		if (!isFinishing()) {
			MsgUtil.toast(ctx, desc);
		}
	}
}
