/*
 * Collects a driver's file number and licence number, sends them to the CarCreditQueryServlet
 * endpoint and, when a record comes back, opens the points-detail screen with it. onClick
 * validates the input and calls sendRequest. The reply arrives later through the HttpCallback
 * methods implemented here, which is why the screen passes itself as the callback.
 */
package com.alvilio.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.CarCreditQueryServletRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.CarCreditVO;
import com.alvilio.util.MsgUtil;

/**
 * 驾驶员记分
 *
 */
public class DriverPointsActivity extends BaseActivity implements View.OnClickListener,HttpCallback{

    private EditText file_number_view;//档案编号
    private EditText driving_license_view;//驾驶证号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_points_in_layout);
        initUI();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.title_view)).setText("驾驶员记分查询");
        findViewById(R.id.next_view).setOnClickListener(this);
        findViewById(R.id.back_view).setOnClickListener(this);


        file_number_view = (EditText)findViewById(R.id.file_number_view);
        driving_license_view = (EditText)findViewById(R.id.driving_license_view);

    }

    @Override
    public void onLoginChanged() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_view:
                // Both inputs are trimmed first, so text made only of spaces counts as empty and
                // stops at the matching toast before any request is sent.
                String file_number = file_number_view.getText().toString().trim();
                String driving_license = driving_license_view.getText().toString().trim();
                if (TextUtils.isEmpty(file_number)) {
                    MsgUtil.toast(ctx, "档案编号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(driving_license)) {
                    MsgUtil.toast(ctx, "驾驶证号不能为空");
                    return;
                }
                sendRequest(file_number,driving_license);

                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

    private void sendRequest(String file_number, String driving_license) {
        CarCreditQueryServletRequest queryServletRequest = new CarCreditQueryServletRequest(ctx, CarCreditQueryServletRequest.CAR_CREDITQUERY_CODE, this);
        RequestParams para = new RequestParams();
        // Form keys sent with the request: the file number goes under vdabh and the licence number
        // under vsfzmhm.
        para.put("vdabh", file_number);
        para.put("vsfzmhm", driving_license);
        queryServletRequest.start("CarCreditQueryServlet", R.string.in_send, para);

    }

    @Override
    public void onHttpSuccess(int backCode, UIResponse data) {
        // The reply may arrive after the user has left, so a finishing activity starts no new
        // screen. A null payload also shows nothing.
        if (!isFinishing()&&data.getData()!=null) {
            Intent intent = new Intent("activity.police.driverpointsdetailactivity");
            Bundle bundle = new Bundle();
            // Stored under carCreditVO, the exact key DriverPointsDetailActivity reads back, so
            // the two strings must change together.
            bundle.putSerializable("carCreditVO", (CarCreditVO)data.getData());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onHttpError(int backCode, int respCode, String desc) {
        if (!isFinishing()) {
            // Errors are shown only as a toast of the description, and only while the screen is
            // still live.
            MsgUtil.toast(ctx, desc);
        }
    }
}
