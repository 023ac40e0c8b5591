/*
 * Shows the traffic violation list screen. Tapping the item layout opens the detail screen through
 * an intent action string, and the back view closes this screen. No list data is loaded in this
 * class.
 */
package com.alvilio.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

/**
 * 违章记录
 *
 */
public class TrfficBreakListActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trffic_break_list_layout);
        ((TextView) findViewById(R.id.title_view)).setText("违章记录");
        findViewById(R.id.item_layout).setOnClickListener(this);
        findViewById(R.id.back_view).setOnClickListener(this);
    }

    @Override
    public void onLoginChanged() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_layout:
                // The detail screen is started with no extras, so it receives nothing about which
                // record was tapped. If no activity matches the action, startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent("activity.police.trfficbreakdetailactivity");
                startActivity(intent);
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

}
