/*
 * Requests the province list from CrjReserveZZApplyServlet with fn=getProvinceCode when the screen
 * opens, and shows each ProvinceVO's area name in a ListView. Tapping a row passes that province
 * to the city screen and closes this one. The list field is shared: onHttpSuccess fills it,
 * CityAdapter reads it for the row count and text, and the click handler indexes it by the tapped
 * position.
 */
package com.alvilio.activity.entryexit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.ProvinceRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.ProvinceVO;
import com.alvilio.util.MsgUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份
 * 
 */
public class ProvinceActivity extends BaseActivity implements View.OnClickListener,
		HttpCallback {
	private LayoutInflater inflater;
	private ListView listView;
	/**
	 * List positions in the ListView are indexes into this list, so rows and clicks stay aligned
	 * only while it is not reordered.
	 */
	private List<ProvinceVO> list = new ArrayList<ProvinceVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_choose_layout);
		initUI();
		// initUI runs before the request so that listView and inflater exist by the time the
		// response is handled.
		sendProList();
	}

	private void sendProList() {
		ProvinceRequest request = new ProvinceRequest(ctx, ProvinceRequest.PROVINCE_CODE,
				this);
		RequestParams params = new RequestParams();
		params.put("fn", "getProvinceCode");
		request.start("CrjReserveZZApplyServlet", R.string.in_send, params);
	}

	private void initUI() {
		findViewById(R.id.back_view).setOnClickListener(this);
		((TextView) findViewById(R.id.title_view)).setText("省份");
		inflater = LayoutInflater.from(ctx);
		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Passes the tapped ProvinceVO as a Serializable under "province", then finishes.
				// Going back from the city screen therefore skips this list.
				Intent  intent=new Intent();
				intent.setAction("activity.police.tdcityActivity");
				Bundle bundle=new Bundle();
				bundle.putSerializable("province", list.get(position));
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		}
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		if (data != null) {
			// The adapter is attached only when the response holds at least one province. An empty
			// result leaves the list view with no adapter.
			list.addAll((List<ProvinceVO>) data.getData());
			if (list.size() != 0) {
				CityAdapter adapter = new CityAdapter();
				listView.setAdapter(adapter);
			}
		}

	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		// Failures only show the server's description as a toast; there is no retry.
		MsgUtil.toast(ctx, desc);
	}

	class CityAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			// Reuses the recycled row when one is given. The ViewHolder cached in the view's tag
			// means findViewById runs once per inflated row, not on every bind.
			if (convertView != null) {
				view = convertView;
			} else {
				view = inflater.inflate(R.layout.city_choose_item_ayout, null);
			}
			ViewHolder holder = (ViewHolder) view.getTag();
			if (holder == null) {
				holder = new ViewHolder();
				holder.cityNameView = (TextView) view.findViewById(R.id.city_view);
				view.setTag(holder);
			}
			holder.cityNameView.setText(list.get(position).getAreacodename());
		
			return view;
		}
	}

	static class ViewHolder {
		TextView cityNameView;
	}
}
