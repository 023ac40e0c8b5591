/*
 * Binds a list of item records to rows of a list widget. getView reuses a recycled row, or else
 * inflates the manager row layout and caches its six text views in a ViewHolder tag. It then
 * writes the record's name, brand, model, colour and status into them. The flag fixed at
 * construction decides whether the loss-date field is hidden, or shown and filled.
 */
package com.alvilio.activity.things.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.http.response.MyThinsVO;

import java.util.List;

public class ManagerListAdapter extends BaseAdapter {
	private int flag;									  //类型 0:隐藏丢失时间   1:显示丢失时间
	private LayoutInflater inflater;					  //布局填充器
	private List<MyThinsVO> list;	 //数据内容
	
	public ManagerListAdapter(Context ctx, List<MyThinsVO> list,int flag) {
		// The caller's list is held by reference, so its size and contents are read live on each
		// getCount and getView call.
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
		// Ids equal positions, e.g. the third row has id 2, so they move when the list changes.
		return position;
	}
	@Override
	public View getView(int pointNo, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view != null) {
			holder = (ViewHolder) view.getTag();    		//查找试图
		}else {	 					 						//数据缓存
			view = inflater.inflate(R.layout.manager_list_item, null);    //布局渲染
			holder = new ViewHolder();
			holder.type_name_view = (TextView) view.findViewById(R.id.type_name_view);   //物品名称
			holder.pingpai_view = (TextView) view.findViewById(R.id.pingpai_view);       //品牌
			holder.xinghao_view = (TextView) view.findViewById(R.id.xinghao_view);       //型号
			holder.color_view = (TextView) view.findViewById(R.id.color_view);           //颜色   	  
			holder.status_view = (TextView) view.findViewById(R.id.status_view);         //物品状态     	
			holder.lose_date_view = (TextView) view.findViewById(R.id.lose_date_view);   //丢失时间		
			view.setTag(holder);   //试图存储
		}
		
		MyThinsVO thingsVO = list.get(pointNo);//取列表数据
		
		// Visibility is set on every bind because rows are recycled, and a hidden row may come
		// back for reuse. A flag other than 0 or 1 sets neither branch, so the loss-date view
		// keeps the state and text the reused row last had.
		if(flag==0){
			holder.lose_date_view.setVisibility(View.GONE);
		}else if(flag==1){
			holder.lose_date_view.setVisibility(View.VISIBLE);
			holder.lose_date_view.setText(thingsVO.getLossDate());     //丢失时间
		}
		holder.type_name_view.setText(thingsVO.getGoodsName());        //名称  物品 证件名称
		holder.pingpai_view.setText(thingsVO.getBrands());             //品牌
		holder.xinghao_view.setText(thingsVO.getModel());			   //型号
		holder.color_view.setText(thingsVO.getColor());				   //颜色
		holder.status_view.setText(thingsVO.getStatus());			   //物品状态
		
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
