/*
 * Adapts a list of InfomationVO entries for a list view, counting and indexing rows straight from
 * the list it is given and using the position as the item id.
 */
package com.alvilio.activity.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.http.response.InfomationVO;

import java.util.List;

public class InfomationListAdapter extends BaseAdapter {
    
    private Context context;
    private List<InfomationVO> list;
    InfomationVO infoVo = null;
    
    private LayoutInflater inflater;
    
    public InfomationListAdapter(Context ct, List<InfomationVO> infoVos) {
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
        View view = null;
        // A recycled row passed in by the list view is used as it is; only when none is offered is
        // a new one inflated from the item layout.
        if (null != convertView) {
            view = convertView;
        } else {
            view = inflater.inflate(R.layout.info_item_ayout, null);
        }
        // The holder is created and tagged once per row view, so a reused row keeps the holder it
        // got on first use.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            view.setTag(holder);
        }
        
        return view;
    }
    
    static class ViewHolder {
        TextView timeView;
        TextView mobileView;
    }
}
