/*
 * Shows a read-only summary of an appointment before final submission, filled entirely from the
 * launching Intent's extras. A serialized CrjReserveVO supplies the identity fields, and string
 * extras supply the ID number, contact, company, date, time and receiver details. Each chosen
 * application type becomes a TextView appended to add_layout, and getType picks the
 * collection-method line. The next button opens the completion screen, and the back button closes
 * this one.
 */
package com.alvilio.activity.entryexit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.response.CrjReserveVO;

/**
 * 信息确认
 * 
 * 
 */
public class InfoSureActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_sure_layout);
		initUI();
	}

	/**
	 * Expects the Intent to carry extras with a CrjReserveVO under "crjReserveVO", since both the
	 * bundle and the VO are used without a null check. Missing string extras just show as empty
	 * text.
	 */
	private void initUI() {
		Bundle bundle = this.getIntent().getExtras();
		CrjReserveVO vo = (CrjReserveVO) bundle.getSerializable("crjReserveVO");
		((TextView) findViewById(R.id.title_view)).setText("信息确认");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setOnClickListener(this);
		findViewById(R.id.next_view).setOnClickListener(this);

		((TextView) findViewById(R.id.name_view)).setText(vo.getChnname());
		((TextView) findViewById(R.id.birthd_time_view)).setText(vo
				.getBirthday());
		((TextView) findViewById(R.id.english_xm_view)).setText(vo
				.getEnsurname() + vo.getEngivename());
		((TextView) findViewById(R.id.id_no_view)).setText(bundle
				.getString("idNo"));
		((TextView) findViewById(R.id.nation_view)).setText(vo.getNation());
		((TextView) findViewById(R.id.birthd_address_view)).setText(vo
				.getBirthplace());
		((TextView) findViewById(R.id.hk_editview)).setText(vo.getRegiareacode());
		((TextView) findViewById(R.id.mobile_editview)).setText(bundle
				.getString("mobile"));
		((TextView) findViewById(R.id.contact_person_editview)).setText(bundle
				.getString("contactPerson"));
		((TextView) findViewById(R.id.jj_phone_editview)).setText(bundle
				.getString("jjPhone"));
		((TextView) findViewById(R.id.sl_company_view)).setText(bundle
				.getString("companySelectName"));
		((TextView) findViewById(R.id.order_date_view)).setText(bundle
				.getString("selectDateName"));
		((TextView) findViewById(R.id.order_time_view)).setText(bundle
				.getString("selectTimeName"));
		LinearLayout addLayout = (LinearLayout) findViewById(R.id.add_layout);
		// Each non-empty choice id adds one 16sp black row with 15px padding, in the order one,
		// two, three. So between zero and three rows appear under add_layout.
		String chooseOneId = bundle.getString("chooseOneId");
		String chooseTwoId =bundle.getString("chooseTwoId");
		String chooseThreeId = bundle.getString("chooseThreeId");
		if (!TextUtils.isEmpty(chooseOneId)) {
			TextView texview = new TextView(ctx);
			texview.setTextSize(16);
			texview.setTextColor(Color.BLACK);
			// Only the first choice maps its id value to a label: 111 first issue, 112 reissue,
			// 113 renewal, 118 reapplication after invalidation.
			if(chooseOneId.equals("111")){
				texview.setText("护照首次申请");	
			}
			if(chooseOneId.equals("112")){
				texview.setText("护照补发申请");	
			}
			if(chooseOneId.equals("113")){
				texview.setText("护照换发申请");	
			}
			if(chooseOneId.equals("118")){
				texview.setText("护照失效重新申领");	
			}
			
			texview.setPadding(15, 15, 15, 15);
			addLayout.addView(texview);
		}
		// For the second and third choices only non-emptiness is checked; the id value itself is
		// never read.
		if (!TextUtils.isEmpty(chooseTwoId)) {
			TextView texview = new TextView(ctx);
			texview.setTextSize(16);
			texview.setTextColor(Color.BLACK);
			texview.setText("双程证首次申请");
			texview.setPadding(15, 15, 15, 15);
			addLayout.addView(texview);
		}
		if (!TextUtils.isEmpty(chooseThreeId)) {
			TextView texview = new TextView(ctx);
			texview.setTextSize(16);
			texview.setTextColor(Color.BLACK);
			texview.setText("大陆证首次申请");
			texview.setPadding(15, 15, 15, 15);
			addLayout.addView(texview);
		}

		((TextView) findViewById(R.id.receiver_name_view)).setText(bundle
				.getString("receiverName"));
		((TextView) findViewById(R.id.receiver_phone_editview)).setText(bundle
				.getString("receiverPhone"));
		((TextView) findViewById(R.id.receiver_address_view)).setText(bundle
				.getString("receiverAddress"));
		// getType 1 shows pick-up at the police office. Any other value, including a missing extra
		// (getInt returns 0), shows postal express delivery.
		if (bundle.getInt("getType") == 1) {
			((TextView) findViewById(R.id.getType_view))
					.setText("领取方式  ：到公安机关领取");
		} else {
			((TextView) findViewById(R.id.getType_view)).setText("领取方式  ：邮政速递");

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.next_view:
			// Opens the completion screen by action string without passing any of the shown data
			// along.
			intent = new Intent("activity.police.completeactivity");
			startActivity(intent);
			break;
		}

	}

	@Override
	public void onLoginChanged() {

	}
}
