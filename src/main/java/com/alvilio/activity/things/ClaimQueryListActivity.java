/*
 * Paged list of claimable items, filtered by a search typed in PersonEditDialog. onEdit resets
 * paging and stores the type code and search text; sendItemListRequest posts them, Base64-encoded,
 * with a page size of 10 and the current page number. Each success appends its page to the list
 * shared with the adapter and turns pulling off once the last page is reached. Pulling from the
 * end asks for the next page, and an error steps pageNo back. A long-press records the item and
 * its position; a delete reply then removes that row.
 */
package com.alvilio.activity.things;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.alvilio.view.PersonEditDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 认领查询列表
 * 
 * @className ClaimQueryListActivity
 * @package com.alvilio.activity.things
 */
public class ClaimQueryListActivity extends BaseActivity implements HttpCallback, View.OnClickListener, PersonEditDialog.EditListener {

	private PullToRefreshListView listView;
	/**
	 * The same list object is shared with the adapter, so every change to it must be followed by
	 * notifyDataSetChanged.
	 */
	private List<MyThinsVO> list = new ArrayList<MyThinsVO>();
	private ManagerListAdapter adapter;
	/**
	 * The page most recently requested, starting at 1.
	 */
	private int pageNo = 1;
	private MyThinsVO myThinsVO;
	/**
	 * Row of the last long-pressed item, used by the delete reply.
	 */
	private int position;
	/**
	 * Set once the last page arrives; onEdit uses it to turn pulling back on.
	 */
	private boolean isLoadFinish;
	/**
	 * The search text, sent as chassiscode, serialcode and macode alike; empty until the first
	 * search.
	 */
	private String value = "";
	private int typeCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_claim_query);
		// Flag read by the base activity; this screen requires login.
		isNeedLogin = true;
		ImageView rightView = (ImageView) findViewById(R.id.right_view);
		rightView.setBackgroundResource(R.drawable.home_search_logo);
		rightView.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title_view)).setText("认领列表");

		findViewById(R.id.back_view).setOnClickListener(this);
		rightView.setOnClickListener(this);

		listView = (PullToRefreshListView) findViewById(R.id.friend_list);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ctx, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// The page number is raised before the request, and onHttpError lowers it again.
				pageNo++;
				sendItemListRequest();
			}
		});
		// Only a pull at the end of the list loads more, so refresh means the next page, never a
		// reload.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		adapter = new ManagerListAdapter(ctx, list, 0);
		listView.setAdapter(adapter);
		// Long-clicks go to the inner ListView, whose positions include the header row.
		listView.getRefreshableView().setOnItemLongClickListener(itemLongClickListener);
	}

	AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View v, int index, long id) {
			// The row position counts one header row ahead of list, so index - 1 maps it back;
			// position keeps that row for the removal done in the delete reply.
			myThinsVO = list.get(index - 1);
			position = index - 1;
			showChengSeDialog(myThinsVO);
			return true;
		}
	};

	/** 操作类型 */
	private void showChengSeDialog(final MyThinsVO vo) {
		new AlertDialog.Builder(this).setTitle("操作类型").setItems(R.array.oper_type_arry, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}

	private void sendItemListRequest() {
		// The request code passed here is the one onHttpSuccess switches on.
		ManagerThingsListRequest request = new ManagerThingsListRequest(this, ManagerThingsListRequest.MANAGER_THINGS_CODE, this);
		RequestParams params = new RequestParams();
		InfArgPreference pf = new InfArgPreference(ctx);
		params.put("loginname", Base64.encodeToString(pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name()).getBytes(), Base64.NO_WRAP));
		params.put("formAction", Base64.encodeToString("getGoodsClaimList".getBytes(), Base64.NO_WRAP));
		params.put("goodstype", Base64.encodeToString(String.valueOf(typeCode).getBytes(), Base64.NO_WRAP));
		// The one search value fills all three code filters.
		params.put("chassiscode", Base64.encodeToString(value.getBytes(), Base64.NO_WRAP));
		params.put("serialcode", Base64.encodeToString(value.getBytes(), Base64.NO_WRAP));
		params.put("macode", Base64.encodeToString(value.getBytes(), Base64.NO_WRAP));
		params.put("perpagenum", Base64.encodeToString("10".getBytes(), Base64.NO_WRAP));
		// perpagenum and curpage are sent as decimal text before encoding.
		params.put("curpage", Base64.encodeToString(String.valueOf(pageNo).getBytes(), Base64.NO_WRAP));
		request.start("GoodsQueryServlet", R.string.in_send, params);
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		// Replies that arrive after the activity is destroyed are dropped.
		if (isDestroy)
			return;
		switch (backCode) {
			case ManagerThingsListRequest.MANAGER_THINGS_CODE:
				List<MyThinsVO> vos = (List<MyThinsVO>) data.getData();
				// An empty page shows "no data" on page 1 and "all loaded" on later pages; the
				// list is unchanged.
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
				// For example, with totalPage 3, the reply to page 3 turns pulling off; a
				// totalPage of 0 does so after the first page.
				if (data.getTotalPage() <= pageNo) {
					isLoadFinish = true;
					listView.setMode(PullToRefreshBase.Mode.DISABLED);
				}
				break;
			case ManagerThingsDeleteRequest.MANAGER_THINGS_DELETE_CODE:
				MsgUtil.toast(ctx, String.valueOf(data.getData()));
				// Removes the row saved by the last long-press.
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
		// Ends the spinner so the user can pull again.
		listView.onRefreshComplete();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_view:
				finish();
				break;
			case R.id.right_view:
				// The dialog reports the search back through onEdit, since this activity is its
				// listener.
				PersonEditDialog dialog = new PersonEditDialog(context, this);
				dialog.setTitleTxt("");
				dialog.setValue("");
				dialog.show();
				break;
		}
	}

	@Override
	public void onEdit(String thingsType, int thingsTypeCode, String value) {
		InfArgPreference pf = new InfArgPreference(ctx);
		// A search runs only when logged in; otherwise nothing happens.
		if (pf.getBoolean(InfArgPreference.InfArgPreferenceType.IS_LOGIN.name(), false)) {
			pageNo = 1;
			// A finished earlier search turned pulling off, so it is turned back on for the new
			// one.
			if (isLoadFinish)
				listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			// Old results are cleared so pages from two searches don't mix.
			list.clear();
			adapter.notifyDataSetChanged();
			this.typeCode = thingsTypeCode;
			this.value = value;
			sendItemListRequest();
		}
	}
}
