/*
 * Backs a ListView with IllegalRecordVO items, one row per item. It reuses the recycled row when
 * the list passes one in and inflates a new row only when none is offered. Each row shows only its
 * 1-based position, and the record itself is not read while binding.
 */
package com.alvilio.activity.expressway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.http.response.IllegalRecordVO;

import java.util.List;

/**
 * Rows of the expressway violation list, numbered from 1 like the sections of IllegalRecordActivity.
 */
public class IllegaRecordListAdapter extends BaseAdapter {

	private List<IllegalRecordVO> list;

	private LayoutInflater inflater;

	public IllegaRecordListAdapter(Context context, List<IllegalRecordVO> items) {
		list = items;
		inflater = LayoutInflater.from(context);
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
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflating only when no recycled view is offered means rows are reused while scrolling
		// instead of being built anew for each position.
		if (null == view) {
			view = inflater.inflate(R.layout.illegal_record_item_ayout, null);
		}
		((TextView) view.findViewById(R.id.number_view)).setText((position + 1) + "");
		return view;
	}
}
