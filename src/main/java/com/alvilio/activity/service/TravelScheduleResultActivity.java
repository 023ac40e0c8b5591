/*
 * Shows the result of an entry-exit progress query. It reads the TravelScheduleVO that
 * TravelScheduleActivity passes under travelScheduleVo and copies its fields into text views. The
 * only derived value is the business-type label, rebuilt from the numeric apply type.
 */
package com.alvilio.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.response.TravelScheduleVO;

/**
 * 出入境进度查询
 *
 */
public class TravelScheduleResultActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_schedule_result_layout);
        initUI();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.title_view)).setText("查询结果");
        findViewById(R.id.back_view).setOnClickListener(this);
        Intent intent = getIntent();
        // Precondition: the starting intent carries extras with the VO under travelScheduleVo.
        TravelScheduleVO vo = (TravelScheduleVO)intent.getExtras().getSerializable("travelScheduleVo");
        //业务类型
        String bysName = "";
        // A null or empty apply type leaves the label empty. Otherwise the text is parsed as an
        // integer and matched against the same codes the query screen sends, so 21 gives 外国人业务,
        // and a number other than 11, 21, 31 or 41 also leaves the label empty.
        if(!TextUtils.isEmpty(vo.getApplytype())){
            switch (Integer.valueOf(vo.getApplytype())){
                case 11:
                    bysName = "内地业务";
                    break;
                case 21:
                    bysName = "外国人业务";
                    break;
                case 31:
                    bysName = "外国人业务";
                    break;
                case 41:
                    bysName = "港澳居民业务";
                    break;
            }
        }
        ((TextView) findViewById(R.id.type_view)).setText(bysName);
        //条形码
        ((TextView) findViewById(R.id.tiaoxingma_view)).setText(vo.getBarcode());
        //中文名
        ((TextView) findViewById(R.id.china_name_view)).setText(vo.getChnname());
        //英文名
        ((TextView) findViewById(R.id.english_name_view)).setText(vo.getEnname());
        //出生日期
        ((TextView) findViewById(R.id.birthday_view)).setText(vo.getBirthday());
        //性别
        ((TextView) findViewById(R.id.sex_view)).setText(vo.getSex());
        //进度
        ((TextView) findViewById(R.id.jindu_view)).setText(vo.getCpace());
    }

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
