/*
 * Lists the logged-in user's goods from GoodsQueryServlet ten per page, adding each new page to a
 * pull-to-refresh list. Pulling at the bottom increases pageNo and asks for the next page, and
 * onResume resets to page 1 and reloads. A long press opens an operations dialog that either
 * deletes the record or opens the matching add screen for editing (type 1) or for the loss fields
 * (type 2). The screen is chosen from the goods type. The shared list, pageNo, isLoadFinish and
 * position fields tie the request callbacks to the dialog choices.
 */
package com.alvilio.activity.things;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

public class ManageMyItemsActivity extends BaseActivity implements HttpCallback{
	private PullToRefreshListView listView;
	private ManagerListAdapter adapter;
	private List<MyThinsVO> list = new ArrayList<MyThinsVO>();
	/**
	 * Page number of the most recent list request; it goes up before each request and back down
	 * when one fails.
	 */
	private int pageNo = 1;
	private boolean isLoadFinish;
	private MyThinsVO myThinsVO;
	/**
	 * Index into list of the record last long-pressed, used to remove it when the delete reply
	 * arrives.
	 */
	private int position;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_my);
		isNeedLogin = true;
		((TextView) findViewById(R.id.title_view)).setText("物品管理");
		findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (PullToRefreshListView) findViewById(R.id.friend_list);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Update the LastUpdatedLabel
				String label = DateUtils.formatDateTime(ctx, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// The page number rises before sending, so the reply handler compares the total
				// page count against the page just requested.
				pageNo++;
				sendItemListRequest();
			}
		});
		// Pulling only from the end makes a refresh mean "load the next page" rather than
		// "reload".
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// The adapter gets the same list object, so every change to list is followed by
		// notifyDataSetChanged.
		adapter = new ManagerListAdapter(ctx, list, 0);
		listView.setAdapter(adapter);
		listView.getRefreshableView().setOnItemLongClickListener(itemLongClickListener);
	}
	
	AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener(){
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View v, int index, long id) {
			// The clicked index runs one ahead of list: index 1 maps to list element 0.
			myThinsVO = list.get(index-1);
			position = index - 1;
			int operArray;
			// Records whose status equals the literal shown get the first operations array, and
			// all others get the second.
			if(myThinsVO.getStatus().equals("正常")){
				operArray = R.array.oper_type_arry;
			}else{
				operArray = R.array.oper_type_arry_two;
			}
			showChengSeDialog(myThinsVO,operArray);
			return true;
		}
	};
	
	private void showChengSeDialog(final MyThinsVO vo,final int operArray){
		new AlertDialog.Builder(this).setTitle("操作类型")
		.setItems(operArray, new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The intent takes the action from getAction, and the branches below only add
				// extras or clear that action.
				Intent intent = new Intent(getAction(vo));
				Bundle bundle = new Bundle();
				bundle.putSerializable("myThinsVo", vo);
				switch (which) {
				case 0:{
					bundle.putInt("type", 1);
					break;
				}
				case 1:{
					// Clearing the action makes the check below skip startActivity, so delete only
					// sends the request.
					intent.setAction(null);
					deleteItemRequest(vo.getUnid());
					break;
				}
				case 2:{
					bundle.putInt("type", 2);
					break;
				}	
				default:
					break;
				}
				if(intent.getAction() != null){
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		}).show();
	}
	
	private void deleteItemRequest(String goodsUuid){
		ManagerThingsDeleteRequest request = new ManagerThingsDeleteRequest(this, ManagerThingsDeleteRequest.MANAGER_THINGS_DELETE_CODE, this);
		RequestParams params = new RequestParams();
		InfArgPreference pf = new InfArgPreference(ctx);
		params.put("loginname", Base64.encodeToString(pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name()).getBytes(), Base64.NO_WRAP));
		params.put("formAction", Base64.encodeToString("goodsDel".getBytes(), Base64.NO_WRAP));
		params.put("goodsUnid", Base64.encodeToString(goodsUuid.getBytes(), Base64.NO_WRAP));
		request.start("GoodsQueryServlet", R.string.in_send, params);
	}
	
	/**
	 * Maps goods type codes "10" to "50" to the action of the matching add screen. Any other code
	 * returns an empty string.
	 */
	private String getAction(MyThinsVO vo){
		String action = "";
		if(vo.getGoodsType().equals("10")){
			action = "activity.police.thingsaddactivity";
		}else if(vo.getGoodsType().equals("20")){
			action = "activity.police.moblieaddactivity";
		}else if(vo.getGoodsType().equals("30")){
			action = "activity.police.dvaddactivity";
		}else if(vo.getGoodsType().equals("40")){
			action = "activity.police.computeraddactivity";
		}else if(vo.getGoodsType().equals("50")){
			action = "activity.police.watchaddactivity";
		}
		return action;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		InfArgPreference pf = new InfArgPreference(ctx);
		// Reloads only when the login flag is set, starting again from page 1 with an empty list.
		// This also brings back edits made on the add screens.
		if(pf.getBoolean(InfArgPreference.InfArgPreferenceType.IS_LOGIN.name(), false)){
			pageNo = 1;
			// The last page switched pulling off, so it is turned back on before page 1 is loaded
			// again.
			if(isLoadFinish){
				listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			}
			list.clear();
			adapter.notifyDataSetChanged();
			sendItemListRequest();
		}
	}
	
	private void sendItemListRequest(){
		ManagerThingsListRequest request = new ManagerThingsListRequest(this, ManagerThingsListRequest.MANAGER_THINGS_CODE, this);
		RequestParams params = new RequestParams();
		InfArgPreference pf = new InfArgPreference(ctx);
		params.put("loginname", Base64.encodeToString(pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name()).getBytes(), Base64.NO_WRAP));
		params.put("formAction", Base64.encodeToString("getAllByUser".getBytes(), Base64.NO_WRAP));
		// Both paging values go through the same Base64 encoding as the text fields. For example,
		// page 2 is sent as the encoding of "2".
		params.put("perpagenum", Base64.encodeToString("10".getBytes(), Base64.NO_WRAP));
		params.put("curpage", Base64.encodeToString(String.valueOf(pageNo).getBytes(), Base64.NO_WRAP));
		request.start("GoodsQueryServlet", R.string.in_send, params);
	}

	@Override
	public void onLoginChanged() {
		
	}
	
	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		// Replies that arrive after the activity is destroyed are dropped, so the views are never
		// touched.
		if(isDestroy){
			return;
		}
		switch (backCode) {
		case ManagerThingsListRequest.MANAGER_THINGS_CODE:{
			List<MyThinsVO> vos = (List<MyThinsVO>) data.getData();
			if(vos != null && vos.size() > 0){
				list.addAll(vos);
				adapter.notifyDataSetChanged();
			}else{
				// An empty reply for page 1 means the user has no records. On a later page it
				// means the end was reached.
				if(pageNo == 1){
					MsgUtil.toast(ctx, "暂无数据");
				}else{
					MsgUtil.toast(ctx, "数据已加载完成");
				}
			}
			listView.onRefreshComplete();
			// For example, with 3 total pages, the reply for page 3 gives 3 <= 3, so pulling is
			// switched off.
			if(data.getTotalPage() <= pageNo){
				isLoadFinish = true;
				listView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			break;
		}
		case ManagerThingsDeleteRequest.MANAGER_THINGS_DELETE_CODE:{
			MsgUtil.toast(ctx, String.valueOf(data.getData()));
			// Removes the entry recorded at the long press, so the list matches the server without
			// a reload.
			list.remove(position);
			adapter.notifyDataSetChanged();
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		MsgUtil.toast(ctx, desc);
		// The page that failed is asked for again by the next pull (a failed delete keeps it).
		if(backCode == ManagerThingsListRequest.MANAGER_THINGS_CODE){
			pageNo--;
			listView.onRefreshComplete();
		}
	}
}
