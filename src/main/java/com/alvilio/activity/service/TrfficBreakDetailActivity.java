/*
 * Shows a traffic-violation record screen. Its next button opens the screen registered for the
 * trfficbreakpayactivity action and back closes it, with no data passed between the two screens.
 */
package com.alvilio.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

/**
 * 全省机动车违法查询
 *
 */
public class TrfficBreakDetailActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trffic_break_detail_layout);
        initUI();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.title_view)).setText("违章记录详情");
        findViewById(R.id.next_view).setOnClickListener(this);
        findViewById(R.id.back_view).setOnClickListener(this);

    }

    @Override
    public void onLoginChanged() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_view:
                // An intent with an action and no extras, so the payment screen receives nothing
                // from this one.
                Intent intent = new Intent("activity.police.trfficbreakpayactivity");
                startActivity(intent);
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

}
