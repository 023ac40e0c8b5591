/*
 * Shows a fixed menu of convenience services in a pull-to-refresh list and opens the screen
 * registered for a row's action string when that row is tapped. initUI fills the shared list field
 * once and hands it to the adapter. The click listener later reads the same list by position, so
 * the adapter rows and the list must keep the same order. The back button closes the screen.
 */
package com.alvilio.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.activity.index.adapter.HomeListAdapter;
import com.alvilio.http.response.HomeItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民服务
 *
 */
public class ConvenServiceActivity extends BaseActivity implements View.OnClickListener {

    private HomeListAdapter adapter;
    private PullToRefreshListView listview;
    /**
     * Backing data for both the adapter and the click listener. Entries are added only in initUI,
     * so a tapped row maps to an element here after the offset applied in onItemClick.
     */
    List<HomeItemVO>list = new ArrayList<HomeItemVO>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_layout);
        initUI();
    }

    private void initUI() {
        listview = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        findViewById(R.id.back_view).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_view)).setText("便民服务");
        // Each entry holds an icon, a title, a subtitle and an action string, and that last value
        // becomes the Intent action when the row is tapped.
        list.add(new HomeItemVO(R.drawable.churujing,"出入境办理网上预约","办理网上预约","activity.police.entryexitnoticeactivity"));
        list.add(new HomeItemVO(R.drawable.gangaozaiqian,"出入境进度查询","查询出入境进度","activity.police.travelscheduleactivity"));
        list.add(new HomeItemVO(R.drawable.anjian,"案件信息查询","查询案件信息","activity.police.caseinfonoticeactivity"));
        list.add(new HomeItemVO(R.drawable.jidongchechaxun,"全省机动车违法查询","查询交通违章记录，在线消分，业务办理","activity.police.alltrfficbreaklawactivity"));
        list.add(new HomeItemVO(R.drawable.jifencahxun,"驾驶证记分查询","机动车预选车牌号","activity.police.driverpointsactivity"));
        list.add(new HomeItemVO(R.drawable.gaoxunweifa,"保安查询","保安身份查询","activity.police.ensureactivity"));

        adapter = new HomeListAdapter(ctx,list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(itemclickListener);
    }

    AdapterView.OnItemClickListener itemclickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // One is subtracted because the pull-to-refresh list counts a header row ahead of the
            // data: tapping the first entry reports position 1, which selects list index 0.
            HomeItemVO vo = list.get(position-1);
            Intent intent = new Intent(vo.getAction());
            // Rows with a null or empty action are ignored, so an entry can be shown without
            // opening anything.
            if(vo.getAction()!=null&&!vo.getAction().equals("")){
                if(intent.getAction()!=null){
                    startActivity(intent);
                }

            }



        }
    };

    @Override
    public void onLoginChanged() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
        }
    }

}
