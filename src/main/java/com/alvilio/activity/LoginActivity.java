/*
 * Login screen: collects a username, a password and a registration area picked from a dialog,
 * checks that the first two are non-empty, and posts them through LoginRequest with a validator
 * built from today's date. The server's UserVO reply arrives through the HttpCallback methods. On
 * "success", redirect() stores the login flag in InfArgPreference and replays the "action" extra
 * that BaseActivity.check put on this screen's intent when it sent the user here. Register and
 * forgot-password clicks only start those screens by action string.
 */
package com.alvilio.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.LoginRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.UserVO;
import com.alvilio.preference.InfArgPreference;
import com.alvilio.util.MD5;
import com.alvilio.util.MsgUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("DefaultLocale") public class LoginActivity extends BaseActivity implements View.OnClickListener,HttpCallback {
    private TextView userNameView, pwdView, choose_address_view;

    /**
     * Codes are indexed in step with R.array.choose_address_arry, and entry 0 is the empty code
     * for the first dialog item. This list must keep the same order and length as that array, or
     * get(which) picks the wrong code or throws IndexOutOfBoundsException.
     */
    private List<String> addressCodeList=new ArrayList<String>();

    private String username, pwd;

    /**
     * Sent as registerareacode; it stays empty until the user picks an area, which is the same
     * value as picking item 0.
     */
    private String chooseAddressCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        initUI();
    }

    private void initUI() {
        findViewById(R.id.register_view).setOnClickListener(this);
        findViewById(R.id.forget_pwd_layout).setOnClickListener(this);
        findViewById(R.id.login_view).setOnClickListener(this);
        findViewById(R.id.choose_address_layout)
                .setOnClickListener(this);
        choose_address_view = (TextView) findViewById(R.id.choose_address_view);
        userNameView = (TextView) findViewById(R.id.username_view);
        pwdView = (TextView) findViewById(R.id.pwd_view);
        addressCodeList.add("");
        addressCodeList.add("330100");
        addressCodeList.add("330200");
        addressCodeList.add("330300");
        addressCodeList.add("330400");
        addressCodeList.add("330500");
        addressCodeList.add("330600");
        addressCodeList.add("330700");
        addressCodeList.add("330800");
        addressCodeList.add("330900");
        addressCodeList.add("331000");
        addressCodeList.add("331100");
    }

    @Override
    public void onClick(View v) {
        // Replaces the inherited intent on every click. Only the register and forgot-password
        // cases set an action, so in the other cases the check after the switch starts nothing.
        intent = new Intent();
        switch (v.getId()) {
            case R.id.register_view:
                intent.setAction("activity.police.registeractivity");
                break;
            case R.id.forget_pwd_layout:
                intent.setAction("activity.police.forgotpwdactivity");
                break;
            case R.id.choose_address_layout:// 选择注册地址
                chooseAddressDialog();
                break;
            case R.id.login_view:
                username = userNameView.getText().toString().trim();
                pwd = pwdView.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    MsgUtil.toast(ctx, "用户名不能为空");
                    // Returning here skips the startActivity check, which would start nothing in
                    // this case anyway because no action is set.
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    MsgUtil.toast(ctx, "密码不能为空");
                    return;
                }
                sendLoginRequest(username, pwd);
                break;
            default:
                break;
        }
        if (intent.getAction() != null) {
            startActivity(intent);
        }
    }

    private void chooseAddressDialog() {
        new AlertDialog.Builder(this)
                .setTitle("注册地")
                .setItems(R.array.choose_address_arry,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                String[] chooseAddressArray = getResources()
                                        .getStringArray(R.array.choose_address_arry);
                                // Item 0 is shown as its label alone, while every other label gets
                                // a fixed suffix. For example, picking item 3 shows label 3 plus
                                // the suffix and sets chooseAddressCode to "330300".
                                if (which == 0) {
                                    choose_address_view
                                            .setText(chooseAddressArray[which]);
                                } else {
                                    choose_address_view
                                            .setText(chooseAddressArray[which]
                                                    + "公安");
                                }
                                chooseAddressCode = addressCodeList.get(which);
                            }
                        }).show();
    }

    @Override
    public void onLoginChanged() {
    }

    public void redirect() {
        // Setting IS_LOGIN to true is what BaseActivity.check reads on the next resume of other
        // screens, so they fire onLoginChanged and stop sending the user back here.
        InfArgPreference pf = new InfArgPreference(ctx);
        pf.setBoolean(InfArgPreference.InfArgPreferenceType.IS_LOGIN.name(),
                true);

        // 重定向
        Bundle bundle = this.getIntent().getExtras();
        // Extras are present when BaseActivity.check redirected here, and their "action" names the
        // screen that required login; that screen is restarted with the same extras. Without an
        // action, this screen just closes.
        if (bundle != null) {
            String action = bundle.getString("action");
            if (!TextUtils.isEmpty(action)) {
                Intent intent = new Intent(action);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
        finish();
    }

    @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
    private void sendLoginRequest(String username, String pwd) {
        LoginRequest request = new LoginRequest(ctx,
                LoginRequest.LOGIN_CODE, this);
        RequestParams params = new RequestParams();
        params.put("registerareacode", chooseAddressCode);
        params.put("loginname", username);
        params.put("password", pwd);
        params.put("fn", "login");

        try {
            Date d = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The validator is the MD5 of the current date formatted as yyyy-MM-dd, upper-cased.
            // If hashing throws, the stack trace is printed and the request is still sent without
            // a validator.
            params.put("validator", MD5.md5(sdf.format(d)).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts the params to the UserInfoServlet path; replies come back to this activity because
        // it was passed to LoginRequest as the callback.
        request.start("UserInfoServlet",
                R.string.in_send, params);
    }

    @Override
    public void onHttpSuccess(int backCode, UIResponse data) {
        // This guard keeps a late reply from toasting or redirecting after the activity has begun
        // finishing.
        if (!isFinishing()) {
            UserVO vo = (UserVO) data.getData();
            // Both branches show the server's resultvalue text, but only a result of "success"
            // goes on to redirect().
            if (vo.getResult().equals("success")) {
                MsgUtil.toast(ctx, vo.getResultvalue());
                redirect();
            } else {
                MsgUtil.toast(ctx, vo.getResultvalue());
            }
        }
    }

    @Override
    public void onHttpError(int backCode, int respCode, String desc) {
        if (!isFinishing()) {
            // desc is the error text passed in by the request layer, shown as it is.
            MsgUtil.toast(ctx, desc);
        }
    }
}
