/*
 * Shows the districts of the city passed in under the "cityVo" extra and reports the chosen one
 * through AddressReceiver instead of starting another screen. initUI requests the districts only
 * when both the extras bundle and the city are present. Otherwise no request is made and the list
 * stays empty. onHttpSuccess appends the reply to list and attaches the adapter. A tap sends that
 * entry's code and name as a broadcast and closes this screen.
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
import com.alvilio.reciver.AddressReceiver;
import com.alvilio.util.MsgUtil;

import java.util.ArrayList;
import java.util.List;

public class CountyActivity extends BaseActivity implements View.OnClickListener,HttpCallback{
    private List<ProvinceVO> list = new ArrayList<ProvinceVO>();
    private Bundle bundle;
    private ListView listView;
    private LayoutInflater inflater;
    /**
     * Taken from the extras handed on by the city screen. city supplies the area code for the
     * district request.
     */
    private ProvinceVO city,province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_choose_layout);
        initUI();
    }

    private void initUI() {
        findViewById(R.id.back_view).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_view)).setText("\u533a\u53bf");
        inflater = LayoutInflater.from(ctx);
        listView = (ListView)findViewById(R.id.list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position indexes list, the same list CityAdapter draws from, so the broadcast
                // describes the row that was tapped.
                ProvinceVO countyVo = list.get(pos);
                Intent intent = new Intent();
                intent.putExtra("tdCode",countyVo.getAreacode());
                intent.putExtra("tdName",countyVo.getAreacodename());
                // tdAllName carries the same district name as tdName, not a name joined with the
                // city or province.
                intent.putExtra("tdAllName",countyVo.getAreacodename());
                AddressReceiver.sendBroadcast(ctx,intent); //发广播给上个页面
                // No other activity is started, so closing here returns the user to whatever
                // screen was below on the back stack.
                finish();
            }
        });
        bundle = getIntent().getExtras();
        if(bundle !=null){
            city = (ProvinceVO)bundle.getSerializable("cityVo");
            province = (ProvinceVO)bundle.getSerializable("province");
            if(city != null){
                sendCountyList(city);
            }
        }
    }

    private void sendCountyList(ProvinceVO vo) {

        ProvinceRequest request = new ProvinceRequest(ctx,ProvinceRequest.PROVINCE_CODE,this);
        RequestParams param = new RequestParams();
        // Same servlet as the city list. The fn value selects districts, keyed by the city's area
        // code.
        param.put("fn","getDistrictCode");
        param.put("cityCode",vo.getAreacode());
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
            // Appends to list, so a second reply would add its entries after the first. An empty
            // reply leaves no adapter set.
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
    /**
     * Same row rendering as in CityActivity: it reuses a recycled view, caches the TextView in a
     * ViewHolder tag and shows each entry's area name.
     */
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
