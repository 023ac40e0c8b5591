/*
 * Entry screen for the province-wide vehicle violation query. It sets the title and wires two
 * buttons: next opens the screen registered for the trfficbreaklistactivity action and back closes
 * this one.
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
public class TrfficBreakLawActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trffic_break_in_layout);
        initUI();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.title_view)).setText("录入信息");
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
                // No input is read or passed along here; the list screen is opened by its action
                // name alone.
                Intent intent = new Intent("activity.police.trfficbreaklistactivity");
                startActivity(intent);
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

}
