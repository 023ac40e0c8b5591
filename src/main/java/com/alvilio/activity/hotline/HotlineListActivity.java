/*
 * Shows a pull-to-refresh list of consultation entries under a title bar whose back button closes
 * the screen and whose right button opens an add screen. initUI sets the title and click handlers,
 * limits refreshing to pulls from the bottom, and binds the adapter to the activity's own list.
 * That list starts with one empty HotlineVO, so one row shows. Each pull stamps the refresh header
 * with the current time and adds one to pageNo; tapping a row opens the detail screen.
 */
package com.alvilio.activity.hotline;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.activity.hotline.adapter.HotlineListAdapter;
import com.alvilio.http.response.HotlineVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务咨询列表
 *
 */
public class HotlineListActivity extends BaseActivity implements OnClickListener{
	private PullToRefreshListView listView;
	private List<HotlineVO> list = new ArrayList<HotlineVO>();
	private HotlineListAdapter adapter; 
	/**
	 * Page counter starting at 1; each pull from the bottom adds one.
	 */
	private int pageNo = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hotline_list_layout);
		this.initUI();
	}

	private void initUI() {
		((TextView)this.findViewById(R.id.title_view)).setText("业务咨询");
		this.findViewById(R.id.back_view).setOnClickListener(this);
		this.findViewById(R.id.right_view).setOnClickListener(this);

		listView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);

		// PULL_FROM_END allows refreshing only by pulling past the last row, the gesture used for
		// loading a further page.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(listener);

		list.add(new HotlineVO());
		// The adapter keeps this same list object, so entries later added to list become rows once
		// the adapter is told the data changed.
		adapter = new HotlineListAdapter(ctx, list);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(itemClickListener);
	}

	OnRefreshListener<ListView> listener = new OnRefreshListener<ListView>() {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// Builds an abbreviated date plus time for now, shown in the refresh header as the
			// last update.
			String label = DateUtils.formatDateTime(ctx.getApplicationContext(),
					System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			pageNo = pageNo + 1;
		}
	};


	OnItemClickListener itemClickListener = new OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// The clicked position is not passed on, so every row opens the same detail screen.
			intent = new Intent("activity.police.hotlinedetailactivity");
			startActivity(intent);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {	
		case R.id.back_view:
			this.finish();
			break;
		case R.id.right_view:
			// The add screen is reached by an implicit action string, resolved by whichever
			// activity declares that action.
			Intent intent = new Intent("activity.police.hotlineaddactivity");
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onLoginChanged() {
	}

}
