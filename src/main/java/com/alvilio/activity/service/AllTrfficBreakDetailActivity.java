/*
 * Shows one violation record, taken from the launching intent's "vo" extra, in fixed text fields
 * and hides the score and standard-value rows. Only the back button has an action.
 */
package com.alvilio.activity.service;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.response.CapVehiclesVO;

public class AllTrfficBreakDetailActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_trffic_break_detail_layout);
		initUI();
	}

	private void initUI() {

		((TextView) findViewById(R.id.title_view)).setText("详情");
		findViewById(R.id.next_view).setOnClickListener(this);
		findViewById(R.id.back_view).setOnClickListener(this);

		Bundle bundle = getIntent().getExtras();
		// Precondition: the intent carries a CapVehiclesVO under "vo". There is no fallback when
		// the extra is absent.
		CapVehiclesVO vo = (CapVehiclesVO) bundle.getSerializable("vo");
		((TextView) findViewById(R.id.address_view)).setText(vo
				.getLllegaladdress());
		((TextView) findViewById(R.id.time_view)).setText(vo.getLllegaltime());
		((TextView) findViewById(R.id.wfxw_view)).setText(vo
				.getLllegaltypename());
		((TextView) findViewById(R.id.wfts_view)).setText(vo.getLllegaltype());
		((TextView) findViewById(R.id.cfyj_view)).setText(vo
				.getLllegaltypename());
		((TextView) findViewById(R.id.cjjg_view)).setText(vo
				.getLllegaldeptname());
		((TextView) findViewById(R.id.score_view)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.scz_view)).setText(vo.getCarspeed());
		((TextView) findViewById(R.id.bzz_view)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.money_view)).setText(vo.getPaytype());
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onClick(View v) {
		// Only back_view is handled. next_view also gets this listener in initUI but falls to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;

		default:
			break;
		}
	}
}
