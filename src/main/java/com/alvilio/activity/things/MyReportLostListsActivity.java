/*
 * Shows the signed-in user's lost-item reports as a paged list loaded from GoodsQueryServlet. When
 * the stored login flag is set, onResume resets to page 1, clears the list and requests that page.
 * Pulling from the end increments pageNo and requests the next page. onHttpSuccess appends each
 * page and turns pulling off once the server's total page count is reached, while onHttpError
 * steps pageNo back. A long press remembers a row and opens an operation dialog, and a delete
 * reply removes that remembered row.
 */
package com.alvilio.activity.things;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.activity.things.adapter.ManagerListAdapter;
import com.alvilio.http.ManagerThingsDeleteRequest;
import com.alvilio.http.ManagerThingsListRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.MyThinsVO;
import com.alvilio.preference.InfArgPreference;
import com.alvilio.util.MsgUtil;

import java.util.ArrayList;
import java.util.List;

public class MyReportLostListsActivity extends BaseActivity implements
		HttpCallback {
	/**
	 * Backing list shared with the adapter; it is changed in place, and each change is followed by
	 * notifyDataSetChanged.
	 */
	private List<MyThinsVO> list = new ArrayList<MyThinsVO>();
	private ManagerListAdapter adapter;
	private PullToRefreshListView listView;
	private boolean isLoadFinish;
	/**
	 * Page number sent as curpage, starting at 1, with ten rows asked for per page.
	 */
	private int pageNo = 1;
	private MyThinsVO myThinsVO;
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_my);
		isNeedLogin = true;
		((TextView) findViewById(R.id.title_view)).setText("报失列表");
		findViewById(R.id.back_view).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		findViewById(R.id.lose_date_view).setVisibility(View.VISIBLE);
		listView = (PullToRefreshListView) findViewById(R.id.friend_list);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ctx,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				pageNo++;
				sendItemListRequest();
			}
		});
		// Only pull-from-end is offered, so a pull always asks for the following page and never
		// reloads the current one.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		adapter = new ManagerListAdapter(ctx, list, 1);
		listView.setAdapter(adapter);
		listView.getRefreshableView().setOnItemLongClickListener(
				itemLongClickListener);
	}

	AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View v,
				int index, long id) {
			// The row is remembered so a later delete reply removes that same entry from
			// list.
			myThinsVO = list.get(index - 1);
			// The code treats positions from the refreshable list view as one above list indexes,
			// so position 1 maps to list.get(0).
			position = index - 1;
			showOperDialog(myThinsVO);
			return true;
		}
	};

	private void showOperDialog(final MyThinsVO vo) {
		new AlertDialog.Builder(this).setTitle("操作类型")
				.setItems(R.array.lose_oper_arry, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();

	}

	@Override
	protected void onResume() {
		super.onResume();
		InfArgPreference pf = new InfArgPreference(ctx);
		if (pf.getBoolean(InfArgPreference.InfArgPreferenceType.IS_LOGIN.name(), false)) {
			pageNo = 1;
			// Pulling was turned off after the last page loaded. It is turned back on here so that
			// paging can start again from page 1.
			if (isLoadFinish) {
				listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			}
			list.clear();
			adapter.notifyDataSetChanged();
			sendItemListRequest();
		}
	}

	private void sendItemListRequest() {
		ManagerThingsListRequest request = new ManagerThingsListRequest(this,
				ManagerThingsListRequest.MANAGER_THINGS_CODE, this);
		RequestParams params = new RequestParams();
		InfArgPreference pf = new InfArgPreference(ctx);
		params.put(
				"loginname",
				Base64.encodeToString(
						pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name())
								.getBytes(), Base64.NO_WRAP));
		params.put("formAction", Base64.encodeToString("getAllByUserLost".getBytes(),Base64.NO_WRAP));
		params.put("perpagenum",
				Base64.encodeToString("10".getBytes(), Base64.NO_WRAP));
		params.put("curpage", Base64.encodeToString(String.valueOf(pageNo)
				.getBytes(), Base64.NO_WRAP));
		request.start("GoodsQueryServlet", R.string.in_send, params);
	}

	@Override
	public void onLoginChanged() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		if (isDestroy) {
			return;
		}
		List<MyThinsVO> vos;
		switch (backCode) {
		case ManagerThingsListRequest.MANAGER_THINGS_CODE:
			vos = (List<MyThinsVO>) data.getData();
			if (vos != null && vos.size() > 0) {
				list.addAll(vos);
				adapter.notifyDataSetChanged();
			} else {
				if (pageNo == 1) {
					MsgUtil.toast(ctx, "暂无数据");
				} else {
					MsgUtil.toast(ctx, "数据已加载完成");
				}
			}
			listView.onRefreshComplete();
			// For example, with a total of 3 pages, the reply for page 3 sets isLoadFinish and
			// disables pulling.
			if (data.getTotalPage() <= pageNo) {
				isLoadFinish = true;
				listView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			break;
		case ManagerThingsDeleteRequest.MANAGER_THINGS_DELETE_CODE:
			MsgUtil.toast(ctx, String.valueOf(data.getData()));
			// position is the row saved by the most recent long press.
			list.remove(position);
			adapter.notifyDataSetChanged();
			break;
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		MsgUtil.toast(ctx, desc);
		// The page that failed is asked for again by the next pull.
		pageNo--;
		listView.onRefreshComplete();
	}
}
