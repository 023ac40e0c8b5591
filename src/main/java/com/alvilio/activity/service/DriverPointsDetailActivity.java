/*
 * Displays one driver-points record, passed in by DriverPointsActivity as a serialized
 * CarCreditVO, by copying its fields into read-only text views; the back button closes the screen.
 */
package com.alvilio.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.response.CarCreditVO;

/**
 * 驾驶员记分详情
 *
 */
public class DriverPointsDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_points_detail_layout);
        initUI();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.title_view)).setText("驾驶证记分详情");
        findViewById(R.id.back_view).setOnClickListener(this);

        Intent intent = getIntent();
        // Precondition: the starting intent carries extras that hold a CarCreditVO under the key
        // carCreditVO, which is how DriverPointsActivity puts it there.
        CarCreditVO vo = (CarCreditVO)intent.getExtras().getSerializable("carCreditVO");
        //档案编号
        ((TextView) findViewById(R.id.dabh_view)).setText(vo.getVDABH());
        //身份证号码
        ((TextView) findViewById(R.id.driver_view)).setText(vo.getVSFZMHM());
        //姓名
        ((TextView) findViewById(R.id.name_view)).setText(vo.getDRV_XM());
        ((TextView) findViewById(R.id.jszxh_view)).setText(vo.getDRV_ZJCX());
        //累计积分
        ((TextView) findViewById(R.id.score_view)).setText(vo.getDRV_LJJF());
        //备注
        ((TextView) findViewById(R.id.remark_view)).setText(vo.getMemo1());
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
