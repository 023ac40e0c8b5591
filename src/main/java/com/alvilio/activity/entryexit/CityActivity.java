/*
 * Shows the cities of the province passed in under the "province" extra and hands the chosen one
 * on to the county screen. initUI reads that province and requests its cities from the servlet.
 * onHttpSuccess appends the reply to list and attaches CityAdapter, which renders each entry's
 * area name. Tapping a row adds that entry to the same extras bundle as "cityVo", starts the
 * county screen with it and closes this one.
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

public class CityActivity extends BaseActivity implements View.OnClickListener,HttpCallback{
    /**
     * Backs both the adapter and the row-click handler, so a tapped position indexes the same
     * entry that was drawn there.
     */
    private List<ProvinceVO> list = new ArrayList<ProvinceVO>();
    private Bundle bundle;
    private ListView listView;
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_choose_layout);
        initUI();
    }

    private void initUI() {
        findViewById(R.id.back_view).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_view)).setText("\u57ce\u5e02");
        inflater = LayoutInflater.from(ctx);
        listView = (ListView)findViewById(R.id.list_view);
        // The listener is set before bundle is read below. It only uses bundle when a row is
        // tapped, and rows exist only after the request started further down has returned.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                Intent intent = new Intent();
                intent.setAction("activity.police.countyActivity");
                // Province stays in the bundle alongside cityVo, so the county screen receives
                // both.
                bundle.putSerializable("cityVo",list.get(pos));
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so leaving the county screen
                // does not return here.
                finish();
            }
        });
        bundle = getIntent().getExtras();
        ProvinceVO vo = (ProvinceVO)bundle.getSerializable("province");
        sendCityList(vo);
    }

    private void sendCityList(ProvinceVO vo) {

        ProvinceRequest request = new ProvinceRequest(ctx,ProvinceRequest.PROVINCE_CODE,this);
        RequestParams param = new RequestParams();
        param.put("fn","getCityCode");
        param.put("provinceCode",vo.getAreacode());
        request.start("CrjReserveZZApplyServlet",R.string.in_send,param);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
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
        if(data !=null){
            // Appends rather than replaces, so each successful reply adds to what is already
            // listed. An empty reply leaves the list view without an adapter.
            list.addAll((List<ProvinceVO>)data.getData());
            if (list.size() != 0) {
                CityAdapter adapter = new CityAdapter();
                listView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onHttpError(int backCode, int respCode, String errDesc) {
        MsgUtil.toast(ctx,errDesc);
    }
    class CityAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int pointNo) {
            return list.get(pointNo);
        }

        @Override
        public long getItemId(int pointNo) {
            return pointNo;
        }

        @Override
        public View getView(int pointNo, View view, ViewGroup viewGroup) {
            // Reuses a recycled row when one is given. The holder caches the TextView in the
            // view's tag, so findViewById runs once per inflated row.
            if (view == null)
                view = inflater.inflate(R.layout.city_choose_item_ayout, null);
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.cityNameView = (TextView) view.findViewById(R.id.city_view);
                view.setTag(holder);
            }
            holder.cityNameView.setText(list.get(pointNo).getAreacodename());
            return view;
        }
    }

    static class ViewHolder{
        TextView cityNameView;
    }
}
