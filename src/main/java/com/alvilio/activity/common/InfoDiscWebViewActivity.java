/*
 * Builds a fixed two-level menu of information categories, each entry holding a title and a page
 * address, and renders it as expandable rows; tapping a row opens its page on a separate web
 * screen. onCreate must call initData before toTree, because toTree reads the list field that
 * initData fills. toTree inflates one header row per top-level entry and, below it, a hidden panel
 * of sub-rows. The layouts field collects every sub-row container, so a tap on any sub-row can
 * clear the highlight on all of them before marking itself. Navigation goes through an implicit
 * intent that carries url and title extras.
 */
package com.alvilio.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.response.InfoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener only for the title-bar back button; header and sub-row taps use their
 * own anonymous listeners created in toTree.
 */
public class InfoDiscWebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Top-level categories, replaced with a fresh list on each initData call; an entry may carry a
     * nested list of sub-entries or null.
     */
    private List<InfoVO> list;
    /**
     * Background containers of every sub-row across all groups, appended while toTree builds the
     * rows; a sub-row tap walks this whole list to reset highlights.
     */
    private List<LinearLayout> layouts = new ArrayList<LinearLayout>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_web_view_layout);
        initUI();
        initData();
        // Order matters here: toTree iterates list, which stays null until initData has run.
        toTree(list);
    }
    private void initUI() {
        findViewById(R.id.back_view).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_view)).setText("信息分类");
        // Removes the right-hand title-bar view's background so that spot shows nothing.
        findViewById(R.id.right_view).setBackgroundDrawable(null);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_view:
            finish();
            break;

        default:
            break;
        }
    }
    /**
     * Each top-level entry receives its sub-entry list as the third constructor argument; the last
     * entry passes null, so toTree adds no panel for it and its header only opens its own page.
     */
    private void initData() {
        list = new ArrayList<InfoVO>();
        List<InfoVO> oneList = new ArrayList<InfoVO>();
        oneList.add(new InfoVO("机构概况", "http://www.zjsgat.gov.cn/app/zfxxgkml/zzjg/jggk/"));
        oneList.add(new InfoVO("领导信息", "http://www.zjsgat.gov.cn/app/zfxxgkml/zzjg/ldxx/"));
        oneList.add(new InfoVO("岗位责任人", "http://www.zjsgat.gov.cn/app/zfxxgkml/zzjg/gwzrr/"));
        oneList.add(new InfoVO("工作规则", "http://www.zjsgat.gov.cn/app/zfxxgkml/zzjg/gzgz/"));
        list.add(new InfoVO("组织机构      ", "http://www.zjsgat.gov.cn/app/zfxxgkml/zzjg/", oneList));
        
        List<InfoVO> fgwj = new ArrayList<InfoVO>();
        fgwj.add(new InfoVO("法律，法规", "http://www.zjsgat.gov.cn/app/zfxxgkml/fgwj/dfxfg/"));
        fgwj.add(new InfoVO("规章", "http://www.zjsgat.gov.cn/app/zfxxgkml/fgwj/zffg/"));
        fgwj.add(new InfoVO("规范性文件", "http://www.zjsgat.gov.cn/app/zfxxgkml/fgwj/gfxwj/"));
        fgwj.add(new InfoVO("政策解读", "http://www.zjsgat.gov.cn/app/zfxxgkml/fgwj/zcjd/"));
        fgwj.add(new InfoVO("其它文件", "http://www.zjsgat.gov.cn/app/zfxxgkml/fgwj/qtwj/"));
        list.add(new InfoVO("法规文件", "http://www.zjsgat.gov.cn/app/zfxxgkml/fgwj/", fgwj));
        
        List<InfoVO> ghjh = new ArrayList<InfoVO>();
        ghjh.add(new InfoVO("重大决策", "http://www.zjsgat.gov.cn/app/zfxxgkml/ghjh/zdjc/"));
        ghjh.add(new InfoVO("规划信息", "http://www.zjsgat.gov.cn/app/zfxxgkml/ghjh/ghxx/"));
        ghjh.add(new InfoVO("计划总结", "http://www.zjsgat.gov.cn/app/zfxxgkml/ghjh/jhxx/"));
        list.add(new InfoVO("规划计划", "http://www.zjsgat.gov.cn/app/zfxxgkml/ghjh/", ghjh));
        
        List<InfoVO> tjxx = new ArrayList<InfoVO>();
        tjxx.add(new InfoVO("统计公报", "http://www.zjsgat.gov.cn/app/zfxxgkml/tjxx/tjgb/"));
        tjxx.add(new InfoVO("统计数据", "http://www.zjsgat.gov.cn/app/zfxxgkml/tjxx/tjsj/"));
        tjxx.add(new InfoVO("统计分析", "http://www.zjsgat.gov.cn/app/zfxxgkml/tjxx/tjxx/"));
        list.add(new InfoVO("统计信息", "http://www.zjsgat.gov.cn/app/zfxxgkml/tjxx/", tjxx));
        
        List<InfoVO> czxx = new ArrayList<InfoVO>();
        czxx.add(new InfoVO("财政预决算", "http://www.zjsgat.gov.cn/app/zfxxgkml/czxx/czyjs/"));
        czxx.add(new InfoVO("政府采购", "http://www.zjsgat.gov.cn/app/zfxxgkml/czxx/zfcg/"));
        czxx.add(new InfoVO("行政事业性收费", "http://www.zjsgat.gov.cn/app/zfxxgkml/czxx/xzsyxsf/"));
        czxx.add(new InfoVO("专项经费", "http://www.zjsgat.gov.cn/app/zfxxgkml/czxx/zxjf/"));
        list.add(new InfoVO("财政信息", "http://www.zjsgat.gov.cn/app/zfxxgkml/czxx/", czxx));
        
        List<InfoVO> gzdt = new ArrayList<InfoVO>();
        gzdt.add(new InfoVO("重要会议", "http://www.zjsgat.gov.cn/app/zfxxgkml/gzdt/zyhy/"));
        gzdt.add(new InfoVO("领导活动", "http://www.zjsgat.gov.cn/app/zfxxgkml/gzdt/ldhd/"));
        gzdt.add(new InfoVO("重大项目", "http://www.zjsgat.gov.cn/app/zfxxgkml/gzdt/zdxm/"));
        gzdt.add(new InfoVO("其它业务信息", "http://www.zjsgat.gov.cn/app/zfxxgkml/gzdt/qtywxx/"));
        list.add(new InfoVO("工作动态", "http://www.zjsgat.gov.cn/app/zfxxgkml/gzdt/", gzdt));
        
        List<InfoVO> xzql = new ArrayList<InfoVO>();
        xzql.add(new InfoVO("行政许可", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/xzxk/"));
        xzql.add(new InfoVO("其它审批事项", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/qtspsx/"));
        xzql.add(new InfoVO("行政处罚", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/xzcf/"));
        xzql.add(new InfoVO("行政征收", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/xzzs/"));
        xzql.add(new InfoVO("行政强制", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/xzqz/"));
        xzql.add(new InfoVO("行政给付", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/xzgf/"));
        xzql.add(new InfoVO("行政奖励", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/xzjl/"));
        xzql.add(new InfoVO("行政确认", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/xzqr/"));
        xzql.add(new InfoVO("行政征用", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/xzzy/"));
        xzql.add(new InfoVO("行政裁决", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/xzcj/"));
        xzql.add(new InfoVO("行政复议", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/xzfy/"));
        list.add(new InfoVO("行政权力", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzql/", xzql));
        
        List<InfoVO> xzaj = new ArrayList<InfoVO>();
        xzaj.add(new InfoVO("法律性文件", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzajbl/flxwj/"));
        xzaj.add(new InfoVO("规范性文件", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzajbl/tzgg/"));
        xzaj.add(new InfoVO("工作动态", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzajbl/gzxx/"));
        list.add(new InfoVO("行政案件", "http://www.zjsgat.gov.cn/app/zfxxgkml/xzajbl/", xzaj));
        
        List<InfoVO> rsxx = new ArrayList<InfoVO>();
        rsxx.add(new InfoVO("人事任免", "http://www.zjsgat.gov.cn/app/zfxxgkml/rsxx/rsrm/"));
        rsxx.add(new InfoVO("公务员考录", "http://www.zjsgat.gov.cn/app/zfxxgkml/rsxx/gwykl/"));
        rsxx.add(new InfoVO("干部选拔", "http://www.zjsgat.gov.cn/app/zfxxgkml/rsxx/gbxb/"));
        rsxx.add(new InfoVO("事业单位招考", "http://www.zjsgat.gov.cn/app/zfxxgkml/rsxx/sydwzk/"));
        list.add(new InfoVO("人事信息", "http://www.zjsgat.gov.cn/app/zfxxgkml/rsxx/", rsxx));
        
        List<InfoVO> yjgl = new ArrayList<InfoVO>();
        yjgl.add(new InfoVO("应急预案", "http://www.zjsgat.gov.cn/app/zfxxgkml/yjgl/yjya/"));
        yjgl.add(new InfoVO("预警及应对情况", "http://www.zjsgat.gov.cn/app/zfxxgkml/yjgl/yjjydqk/"));
        list.add(new InfoVO("应急管理", "http://www.zjsgat.gov.cn/app/zfxxgkml/yjgl/", yjgl));
        
        List<InfoVO> gggs = new ArrayList<InfoVO>();
        gggs.add(new InfoVO("行政许可结果", "http://www.zjsgat.gov.cn/app/zfxxgkml/gggs/xzxkjg/"));
        gggs.add(new InfoVO("招投标行为", "http://www.zjsgat.gov.cn/app/zfxxgkml/gggs/ztbxw/"));
        gggs.add(new InfoVO("监督检查结果", "http://www.zjsgat.gov.cn/app/zfxxgkml/gggs/jdjcjg/"));
        gggs.add(new InfoVO("其它业务公告", "http://www.zjsgat.gov.cn/app/zfxxgkml/gggs/qtywgg/"));
        list.add(new InfoVO("公告公示", "http://www.zjsgat.gov.cn/app/zfxxgkml/gggs/", gggs));
        list.add(new InfoVO("其它信息", "http://www.zjsgat.gov.cn/app/zfxxgkml/qtxx/", null));
    }


    /**
     * Converts density-independent pixels to physical pixels by multiplying by the screen density
     * and truncating toward zero: density 2.0 and 10 dp give 20, while density 1.5 and 15.5 dp
     * give 23.25, which becomes 23. Returns -1 when context is null, so callers must check for
     * that value before using it as a size.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return -1;
        }

        return (int) (context.getResources().getDisplayMetrics().density * dp);
    }

    // Builds the two-level category list: each top-level title toggles its hidden sub-item panel.
    private void toTree(List<InfoVO> list) {
        final LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        // Clears any rows left from an earlier build so that calling toTree again does not stack
        // duplicate headers in the container.
        contentLayout.removeAllViewsInLayout();
        for(int i = 0; i < list.size(); i++){
            final InfoVO infoVo = list.get(i);
            View firstItemTextView =  LayoutInflater.from(this).inflate(R.layout.item_first_text_layout, null);
            TextView textView = (TextView)firstItemTextView.findViewById(R.id.first_view);
            textView.setText(infoVo.getTitle());
            contentLayout.addView(firstItemTextView);
            // Hides the divider under the last header only; with the twelve entries built in
            // initData, indices 0 to 10 keep their divider and index 11 does not.
            if(i==list.size()-1){
                firstItemTextView.findViewById(R.id.line_view).setVisibility(View.GONE);
            }
            // The sub-row panel starts hidden. It is added under the header only when the entry
            // has at least one sub-entry; otherwise it stays detached, and the header's toggle
            // changes nothing on screen.
            final View itemView =  LayoutInflater.from(this).inflate(R.layout.item_layout, null);
            itemView.setVisibility(View.GONE);
            final LinearLayout itemLayout = (LinearLayout) itemView.findViewById(R.id.item_view);
            if(infoVo.getList() != null && infoVo.getList().size() > 0){
                final List<InfoVO> vos = infoVo.getList();
                for(final InfoVO vo : vos){
                    View itemTextView =  LayoutInflater.from(this).inflate(R.layout.item_text_layout, null);
                    TextView tv = (TextView)itemTextView.findViewById(R.id.second_view);
                    final LinearLayout secondItemLayout = (LinearLayout) itemTextView.findViewById(R.id.second_item_layout);
                    
                    tv.setText(vo.getTitle());
                    // Registered while the rows are built, so the reset loop in any later tap also
                    // covers this row.
                    layouts.add(secondItemLayout);
                    // A sub-entry already flagged as chosen makes its group's panel open expanded
                    // and gives that row the pressed background.
                    if(vo.isChoose()){
                        itemView.setVisibility(View.VISIBLE);
                        secondItemLayout.setBackgroundResource(R.drawable.item_pressed);
                    }
                    secondItemLayout.setOnClickListener(new View.OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            // Resets every registered sub-row in all groups to the normal
                            // background and clears the chosen flag on each entry of the tapped
                            // row's own group, so afterwards only the tapped row is highlighted.
                            for(LinearLayout layout : layouts){
                                layout.setBackgroundResource(R.drawable.item_pressed_btn);
                                for(InfoVO vo : vos){
                                    vo.setChoose(false);
                                }
                            }
                            // vo here is the entry captured from the outer loop, not the inner
                            // loop variable, so the tapped entry is the one flagged after the
                            // reset.
                            vo.setChoose(true);
                            secondItemLayout.setBackgroundResource(R.drawable.item_pressed);
                            // The implicit intent is resolved by this action string; url and title
                            // are the same extra keys that WebViewActivity reads in openUrl and
                            // initUI.
                            Intent intent = new Intent("activity.police.webcommonviewactivity");
                            intent.putExtra("url", vo.getUrl());
                            intent.putExtra("title", vo.getTitle());
                            startActivity(intent);
                        
                        }
                    });
                    itemLayout.addView(itemTextView);
                }
                contentLayout.addView(itemView);
            }
            // A header tap opens the category's own page and also flips its sub-row panel between
            // visible and gone, so the panel is in its new state when the user comes back.
            textView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("activity.police.webcommonviewactivity");
                    intent.putExtra("url", infoVo.getUrl());
                    intent.putExtra("title", infoVo.getTitle());
                    startActivity(intent);
                   
                    if(itemView.getVisibility() == View.GONE){
                        itemView.setVisibility(View.VISIBLE);
                    }else{
                        itemView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Override of BaseActivity's login callback, left empty, so a change in login state does not
     * rebuild or alter this screen.
     */
    @Override
    public void onLoginChanged() {}
}
