/*
 * Shows the forgotten-password screen and sets its title in code. The back view is the only view
 * given this listener, so onClick finishes the activity whichever view is passed in.
 */
package com.alvilio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

/**
 * 忘记密码
 */
public class ForgotPwdActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_pwd_layout);
        ((TextView) findViewById(R.id.title_view)).setText("忘记密码");
        findViewById(R.id.back_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Left empty because nothing on this screen depends on the login state.
     */
    @Override
    public void onLoginChanged() {
    }
}
