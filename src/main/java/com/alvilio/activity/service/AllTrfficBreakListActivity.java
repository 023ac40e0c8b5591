/*
 * Shows the outcome of a violation query according to the intent's "flag" extra. Flags 0 and 2
 * show a text message with the plate and hide the list. Flag 1 fills the list from the CaptureVO
 * under "vo". Tapping a row opens the detail screen with that row's record. Pull-to-refresh is
 * disabled, so the list never reloads.
 */
package com.alvilio.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.activity.service.adapter.AllTrafficBreakListAdapter;
import com.alvilio.http.response.CapVehiclesVO;
import com.alvilio.http.response.CaptureVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 全省机动车违法信息列表
 * 
 * */
public class AllTrfficBreakListActivity extends BaseActivity implements
		View.OnClickListener {

	private PullToRefreshListView listView;
	private AllTrafficBreakListAdapter adapter;
	/**
	 * Starts empty and is replaced by the record list for flag 1. The click handler indexes into
	 * this same list, so it must stay the one given to the adapter.
	 */
	private List<CapVehiclesVO> list = new ArrayList<CapVehiclesVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_trffic_break_list_layout);
		initUI();
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_view)).setText("全省机动车违法查询");
		findViewById(R.id.back_view).setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		listView.setMode(PullToRefreshBase.Mode.DISABLED);

		TextView resultView = (TextView) findViewById(R.id.result_view);
		// A missing flag gives -1, which matches no case. The view states from the layout are then
		// left as they are, with no adapter set.
		int flag = getIntent().getIntExtra("flag", -1);
		switch (flag) {
		case 0:
			resultView.setText(getIntent().getStringExtra("carNumber") + " "
					+ "车辆没有查询到非现场违法记录！（请核对输入的“车辆识别号”是否正确）。");
			resultView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			break;
		case 1:
			CaptureVO vo = (CaptureVO) getIntent().getExtras().getSerializable(
					"vo");
			list = vo.getVos();

			adapter = new AllTrafficBreakListAdapter(ctx, list);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(itemClickListener);
			break;
		case 2:
			resultView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			resultView.setText(getIntent().getStringExtra("carNumber") + " "
					+ "无非现场违法");
			break;
		}

	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int index,
				long arg3) {
			intent = new Intent("activity.police.alltrfficbreakdetailactivity");
			Bundle bundle = new Bundle();
			// The position is reduced by one before indexing, so a click reported at position 1
			// opens list.get(0).
			bundle.putSerializable("vo", list.get(index - 1));
			intent.putExtras(bundle);
			startActivity(intent);
		}
	};

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		}
	}
}
