/*
 * Adapts a list of CapVehiclesVO for a ListView. It inflates traffic_break_item_ayout only when no
 * recycled row is handed in, then fills the row's three text views from the item at that position.
 */
package com.alvilio.activity.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.http.response.CapVehiclesVO;

import java.util.List;

/**
 * 全省机动车违法列表：每行违法时间、地点、违法行为
 */
public class AllTrafficBreakListAdapter extends BaseAdapter {

	private List<CapVehiclesVO> list;

	private LayoutInflater inflater;

	public AllTrafficBreakListAdapter(Context ct, List<CapVehiclesVO> vos) {
		// The caller's list is kept by reference, and getCount and getView read it live. It must
		// therefore be non-null, and any change to it shows on the next refresh.
		this.list = vos;
		inflater = LayoutInflater.from(ct);
	}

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
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.traffic_break_item_ayout, null);
		}
		// All three text views are set on every call, so a recycled row never keeps text from the
		// item it showed before.
		CapVehiclesVO vo = list.get(position);
		((TextView) convertView.findViewById(R.id.time_view)).setText(vo.getLllegaltime());
		((TextView) convertView.findViewById(R.id.address_view)).setText(vo.getLllegaladdress());
		((TextView) convertView.findViewById(R.id.wfxw_view)).setText(vo.getLllegaltypename());
		return convertView;
	}
}
