/*
 * Shows the full expressway violation-record list in a pull-to-refresh list, backed by an adapter
 * over a local list of three empty records. Pulling up from the bottom stamps the current date and
 * time as the last-updated label and advances pageNo. Tapping any item opens the handling screen
 * by intent action, and back and cancel both close the screen.
 */
package com.alvilio.activity.expressway;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.activity.expressway.adapter.IllegaRecordListAdapter;
import com.alvilio.http.response.IllegalRecordVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 高速交通违法记录更多
 *
 */
public class IllegalRecordMoreActivity extends BaseActivity implements OnClickListener{
	private PullToRefreshListView listView;
	private IllegaRecordListAdapter adapter;
	private List<IllegalRecordVO> list = new ArrayList<IllegalRecordVO>();
	/**
	 * Page counter that starts at 1 and rises by one with each pull.
	 */
	private int pageNo =1;
	
	@Override
	public void onLoginChanged() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.illegal_record_more_layout);
		initUI();
	}
	
	private void initUI(){
		((TextView) findViewById(R.id.title_view)).setText("高速交通违法记录");
		findViewById(R.id.back_view).setOnClickListener(IllegalRecordMoreActivity.this);
		findViewById(R.id.right_view).setOnClickListener(IllegalRecordMoreActivity.this);
		
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// PULL_FROM_END means that only a pull at the bottom of the list triggers onRefresh.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setOnRefreshListener(listener);
		list.add(new IllegalRecordVO());
		list.add(new IllegalRecordVO());
		list.add(new IllegalRecordVO());
		// The adapter is given the same list instance the three records were just added to.
		adapter  = new IllegaRecordListAdapter(ctx, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * This is a field initializer, so it already exists when initUI registers it during onCreate;
	 * the same holds for itemClickListener.
	 */
	PullToRefreshBase.OnRefreshListener<ListView> listener = new PullToRefreshBase.OnRefreshListener<ListView>() {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			String label = DateUtils.formatDateTime(ctx.getApplicationContext(), System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			pageNo++;
		}
	};
	
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// Every position leads to the same action, and no data from the clicked item is passed
			// along.
			intent = new Intent("activity.police.internethandleactivity");
			startActivity(intent);
		}
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.right_view:
			finish();
			break;
		}
	}
	
}
