/*
 * Shows the traffic-violation payment screen with its title set in code. The back view is the only
 * view registered with this listener, so any click closes the screen.
 */
package com.alvilio.activity.service;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

/**
 * 交通违法缴费
 *
 */
public class TrfficBreakPayActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trffic_break_pay_layout);
        ((TextView) findViewById(R.id.title_view)).setText("交通违法缴费");
        findViewById(R.id.back_view).setOnClickListener(this);
    }

    /**
     * Left empty because this screen does not react to a change in login state.
     */
    @Override
    public void onLoginChanged() {

    }

    @Override
    public void onClick(View v) {
        finish();
    }

}
