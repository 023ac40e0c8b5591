/*
 * Feeds a list view with rows built from a caller-supplied list of HomeItemVO entries, each row
 * showing a picture resource, a title and a description. The list is held by reference, so the row
 * count and rows follow whatever the caller later puts in it, and getItemId simply returns the
 * position.
 */
package com.alvilio.activity.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.http.response.HomeItemVO;

import java.util.List;

public class HomeListAdapter extends BaseAdapter {
    
    private Context context;
    private List<HomeItemVO> list;
    /**
     * Scratch slot overwritten with the entry being bound on each getView call; it carries nothing
     * from one call to the next.
     */
    HomeItemVO infoVo = null;
    
    private LayoutInflater inflater;
    
    public HomeListAdapter(Context ct, List<HomeItemVO> infoVos) {
        this.context = ct;
        this.list = infoVos;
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
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated from the item layout on each call, with no parent given, and the
        // holder below is then built and tagged on that fresh view before its fields are bound.
        convertView = inflater.inflate(R.layout.home_item_ayout, null);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.picView = (ImageView) convertView
                    .findViewById(R.id.pic_view);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.title_view);
            holder.descView = (TextView) convertView
                    .findViewById(R.id.desc_view);
            
            convertView.setTag(holder);
        }
        infoVo = list.get(position);
        
        holder.picView.setBackgroundResource(infoVo.getPic());
        holder.titleView.setText(infoVo.getTitle());
        holder.descView.setText(infoVo.getDesc());
        
        return convertView;
    }
    
    static class ViewHolder {
        ImageView picView;
        TextView titleView;
        TextView descView;
    }
}
