/*
 * Turns a list of HotlineVO into rows of the hotline item layout, one row per element. It keeps
 * the caller's list rather than a copy, so count and items follow that list. Rows are inflated
 * only when no recycled view is offered, and each row view gets one ViewHolder stored in its tag.
 */
package com.alvilio.activity.hotline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.http.response.HotlineVO;
import com.alvilio.http.response.InfomationVO;

import java.util.List;

public class HotlineListAdapter extends BaseAdapter {

	private Context context;  
	private List<HotlineVO> list;
	InfomationVO infoVo = null;

	private LayoutInflater inflater;

	public HotlineListAdapter(Context context,List<HotlineVO> items){  
		this.context = context;  
		list = items; 
		this.inflater = LayoutInflater.from(this.context);
	}  

	@Override  
	public int getCount(){  
		return list.size();  
	}  

	@Override  
	public Object getItem(int position){  
		return list.get(position);  
	}  

	@Override  
	public long getItemId(int position){  
		// The item id is the position itself, so ids are not stable across list changes.
		return position;  
	}  

	@Override  
	public View getView(final int position, View view, ViewGroup parent) {  
		if(null == view){
			view = this.inflater.inflate(R.layout.hotline_item_ayout, null);		
		}

		// A recycled row already carries its holder in its tag, so a new one is made only for a
		// freshly inflated row.
		ViewHolder holder = (ViewHolder)view.getTag();
		if(null == holder){
			holder = new ViewHolder();
			view.setTag(holder);
		}

		return view;  
	}  

	static class ViewHolder{
		TextView timeView;
		TextView mobileView;
	}
}
