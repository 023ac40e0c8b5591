/*
 * Supplies a list widget with rows for a list of claim records. getView inflates the claim row
 * layout only when no recycled row is given, caches its name, brand and model text views in a
 * ViewHolder stored as the row's tag, and reads the record for the position.
 */
package com.alvilio.activity.things.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.http.response.ClaimVO;

import java.util.List;

/**物品数据适配器**/
public class ClaimQueryListAdapter extends BaseAdapter {
	private int flag;									  //类型
	private LayoutInflater inflater;					  //布局填充器
	private List<ClaimVO> list;	 //数据内容
	
	//初始化
	public ClaimQueryListAdapter(Context ctx, List<ClaimVO> list,int flag) {
		// Keeps the caller's list itself rather than a copy, so later edits to it show after the
		// widget is told the data changed; a null list makes getCount throw.
		this.list = list;
		this.flag = flag;
		this.inflater = LayoutInflater.from(ctx);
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
		// The position doubles as the id, so ids follow positions and shift when items are
		// inserted or removed.
		return position;
	}
	@Override
	public View getView(int pointNo, View view, ViewGroup parent) {
		ViewHolder holder = null;
		// A non-null view is a recycled row whose tag was set in the else branch below, so the
		// cast recovers the holder without repeating the findViewById lookups.
		if (view != null) {
			holder = (ViewHolder) view.getTag();    		//查找试图
		}else {	 					 						//数据缓存
			view = inflater.inflate(R.layout.claim_list_item, null);    //布局渲染
			holder = new ViewHolder();
			holder.type_name_view = (TextView) view.findViewById(R.id.type_name_view);   //物品名称
			holder.pingpai_view = (TextView) view.findViewById(R.id.pingpai_view);       //品牌
			holder.xinghao_view = (TextView) view.findViewById(R.id.xinghao_view);       //型号
			view.setTag(holder);   //试图存储
		}
		
		ClaimVO thingsVO = list.get(pointNo);//取列表数据
		
		return view;
	}
	
	//视图存储
	static class ViewHolder{
		TextView type_name_view; //物品名称
    	TextView pingpai_view;   //品牌
    	TextView xinghao_view;   //型号   	  
    	TextView color_view;     //颜色   	  
    	TextView status_view;    //物品状态     	
    	TextView lose_date_view; //丢失时间	
	}
}
