/*
 * Builds the home screen list: a header with an ad area and eight shortcut tiles, six fixed
 * service entries as rows, and an invisible footer. onCreateView inflates the layout, and initUI
 * wires the header, footer, adapter and listeners, then either requests ads or redisplays ads
 * already held. The fragment is its own HTTP callback and tile listener, and both rows and tiles
 * start activities by action string.
 */
package com.alvilio.activity.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvilio.R;
import com.alvilio.activity.index.adapter.HomeListAdapter;
import com.alvilio.cons.Cons;
import com.alvilio.http.HomeRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.AdVO;
import com.alvilio.http.response.HomeItemVO;
import com.alvilio.util.MsgUtil;
import com.alvilio.view.AboutDialog;
import com.alvilio.view.AdView;
import com.alvilio.view.ConnectUsDialog;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends Fragment implements  View.OnClickListener,HttpCallback {
	
	
	private HomeListAdapter adapter;
	private PullToRefreshListView listview;
	
	private View hearderView;
	private Intent intent;
	


	/**
	 * Ads from the last response: when empty, initUI sends a new request, and when not, the held
	 * list is shown again without one.
	 */
	private List<AdVO> vos=new ArrayList<AdVO>();//广告列表
	List<HomeItemVO> list=new ArrayList<HomeItemVO>();

	private View v;
    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	    v = LayoutInflater.from(getActivity()).inflate(R.layout.home_layout,null);
		initUI();
		return v;
	}

    private void initUI() {
    	
    	listview = (PullToRefreshListView) v.findViewById(R.id.pull_refresh_list);
    	

    	
    	// 添加广告
    	hearderView=LayoutInflater.from(getActivity()).inflate(R.layout.view_ad, null);
    	listview.setMode(PullToRefreshBase.Mode.DISABLED);
    	// Header and footer are both added before setAdapter below, an order that list views on
    	// older Android versions require.
    	listview.getRefreshableView().addHeaderView(hearderView);
    	// Each tile routes its tap to onClick, which tells the tiles apart by view id.
    	hearderView.findViewById(R.id.service_layout).setOnClickListener(this);
    	hearderView.findViewById(R.id.ywzx_layout).setOnClickListener(this);
    	hearderView.findViewById(R.id.info_layout).setOnClickListener(this);
    	hearderView.findViewById(R.id.things_layout).setOnClickListener(this);
    	hearderView.findViewById(R.id.server_home_layout).setOnClickListener(this);
    	hearderView.findViewById(R.id.new_hand_layout).setOnClickListener(this);
    	hearderView.findViewById(R.id.about_us_layout).setOnClickListener(this);
    	hearderView.findViewById(R.id.connect_layout).setOnClickListener(this);
    	
    	
    	//增加底部view,隐藏
    	View loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.home_item_ayout, null);
    	// INVISIBLE rather than GONE keeps the footer's space, leaving room below the last entry.
    	loadMoreView.setVisibility(View.INVISIBLE);
    	listview.getRefreshableView().addFooterView(loadMoreView);
    	
    	
        //初始化
	    if(list.size()==0){
        // Filled only while the list is empty, so a second initUI call on the same fragment does
        // not add the six entries twice; each entry carries an icon, title, description and the
        // action its row starts.
        list.add(new HomeItemVO(R.drawable.churujing,"出入境办理网上预约","办理网上预约","activity.police.entryexitnoticeactivity"));
        list.add(new HomeItemVO(R.drawable.gangaozaiqian,"出入境进度查询","查询出入境进度","activity.police.travelscheduleactivity"));
        list.add(new HomeItemVO(R.drawable.anjian,"案件信息查询","查询案件信息","activity.police.caseinfonoticeactivity"));
        list.add(new HomeItemVO(R.drawable.jidongchechaxun,"全省机动车违法查询","查询交通违章记录，在线消分，业务办理","activity.police.alltrfficbreaklawactivity"));
        list.add(new HomeItemVO(R.drawable.jifencahxun,"驾驶证记分查询","机动车预选车牌号","activity.police.driverpointsactivity"));
      list.add(new HomeItemVO(R.drawable.gaoxunweifa,"保安查询","保安身份查询","activity.police.ensureactivity"));

	    }
        
        adapter=new HomeListAdapter(getActivity(),list);
        listview.setAdapter(adapter);
        
        if(vos.size()==0){
      	  loadData();
        }else{
      	  refreshUI(vos);
        }
       
       
        listview.setOnItemClickListener(itemclickListener);
    }
    AdapterView.OnItemClickListener itemclickListener = new AdapterView.OnItemClickListener() {
        
        @Override
        public void onItemClick(AdapterView<?> adapterView, View v, int position,
                long longIndex) {
        	// Two leading rows are subtracted, so position 2 maps to entry 0, while smaller
        	// positions and any past the last entry, such as the footer, fall outside the list and
        	// are ignored.
        	int index=position-2;
        	// 点击头部或底部时不对应列表项
        	if(index<0||index>=list.size()){
        		return;
        	}
            HomeItemVO vo = list.get(index);
            Intent intent = new Intent(vo.getAction());
            // A row starts an activity only when its action string is non-empty, matching the
            // target by action rather than by class.
            if(vo.getAction()!=null&&!vo.getAction().equals("")){
                if (null != intent.getAction()) {
                    startActivity(intent);
                }
            }
        }
    };
    
    
    private void loadData() {

		// HOME_CODE is passed as the callback code and this fragment as the receiver, so the reply
		// arrives in onHttpSuccess or onHttpError.
		new HomeRequest(getActivity(),HomeRequest.HOME_CODE,this)
				.start(Cons.Link.HOME_INF_URL, R.string.in_send, null);
	}

	@Override
	public void onClick(View v) {
		// Each case builds a fresh intent with the tile's action; the two dialog tiles instead
		// show a dialog and leave an intent with no action, which the check after the switch
		// skips, so no activity starts for them.
		switch (v.getId()) {
		case R.id.service_layout: // 便民服务
			intent = new Intent("activity.police.convenserviceactivity");
			break;
		case R.id.ywzx_layout: // 业务资讯
			intent = new Intent("activity.police.webcommonviewactivity");
			intent.putExtra("url","http://www.zjsgat.gov.cn:9085/wcm/gat/iphone_add.jsp?channelId=60");
			intent.putExtra("title","业务咨询");
			break;
		case R.id.info_layout: // 信息反馈
			intent = new Intent("activity.police.webviewactivity");
			break;
		case R.id.server_home_layout: // 到哪儿去
			intent = new Intent("activity.police.serverguideactivity");
			break;
		case R.id.things_layout: // 办事指南
			intent = new Intent("activity.police.instructionsactivity");
			break;
		case R.id.about_us_layout: // 关于我们
			intent = new Intent();
			AboutDialog dialog = new AboutDialog(getActivity());
			dialog.show();
			break;
		case R.id.new_hand_layout: // 新手指引
			intent = new Intent("activity.police.picviewactivity");
			break;
		case R.id.connect_layout: // 联系我们
			intent = new Intent();
			ConnectUsDialog connectDialog = new ConnectUsDialog(getActivity());
			connectDialog.show();
			break;
		default:
			break;
		}
		  if (null != intent&&intent.getAction()!=null) {
			  
	            startActivity(intent);
	        }
		
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		// The response can arrive after the activity has begun finishing, or after the fragment
		// was detached from it, and then the UI is left alone.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		// The payload is cast to a list of ads and kept even when empty; in that case nothing is
		// shown, and the next initUI requests again.
		vos=(List<AdVO>) data.getData();
		
		if (vos.size() > 0) {
			// 初始化广告
		
			refreshUI(vos);
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		MsgUtil.toast(getActivity(), desc);
	}
	
	private void refreshUI(List<AdVO> ads) {
		// Looks up the ad view inside the header and calls reset before showAd on every refresh,
		// passing the ads together with a drawable resource.
		AdView adView = (AdView) hearderView.findViewById(R.id.ad_view);
		adView.reset();
		adView.showAd(ads, R.drawable.index_ad_def);
	}
	
	@Override
	public void onDestroy() {
	    intent = null;
	    // Both lists are emptied and then nulled, so initUI must not run again on this instance
	    // afterwards.
	    vos.clear();
	    vos = null;
	    v = null;
	    hearderView = null;
	    adapter = null;
	    list.clear();
	    list = null;
		super.onDestroy();
	}
}
