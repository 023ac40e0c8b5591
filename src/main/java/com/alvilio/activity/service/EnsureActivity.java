/*
 * Checks whether a person is registered as a security guard. The user enters an ID number, a guard
 * number and a picture captcha, and after local validation the screen queries the
 * SecuritOfficerQueryServlet endpoint. yzm draws the captcha and keeps its text in verifyCode, and
 * onClick compares that text with the typed value before sendRequest runs. The reply comes back
 * through the HttpCallback methods and is shown only as toasts.
 */
package com.alvilio.activity.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.SecuritOfficerRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.SecuritVO;
import com.alvilio.util.MsgUtil;
import com.alvilio.view.Code;

/**
 * 保安信息查询
 *
 */
public class EnsureActivity extends BaseActivity implements HttpCallback,View.OnClickListener{

    private EditText person_no_view;//身份证号码
    private EditText ensure_number_view;//保安编号
    /**
     * Input for the captcha text shown in yanzhengma_img.
     */
    private EditText identify_num_view;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ensure_in_layout);
        initUI();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.title_view)).setText("保安查询");
        findViewById(R.id.next_view).setOnClickListener(this);
        findViewById(R.id.back_view).setOnClickListener(this);
        person_no_view = (EditText)findViewById(R.id.person_no_view);
        ensure_number_view = (EditText)findViewById(R.id.ensure_number_view);
        identify_num_view = (EditText)findViewById(R.id.identify_num_view);
        yzm();
    }
    /**
     * 验证码
     */
    private String verifyCode;
    /**
     * Draws a fresh captcha and records its text. Tapping the image repeats both steps, so
     * verifyCode is replaced together with the picture on each tap.
     */
    private void yzm() {
        // 验证码区域
        final ImageView yanzhengma_img =(ImageView)findViewById(R.id.yanzhengma_img);
        yanzhengma_img.setImageBitmap(Code.getInstance().createBitmap());
        // The code is read after createBitmap and stored in lower case, so the later check ignores
        // case: a captcha shown as aB3k accepts typed AB3K.
        verifyCode= Code.getInstance().getCode().toLowerCase();
        yanzhengma_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yanzhengma_img.setImageBitmap(Code.getInstance().createBitmap());
                verifyCode= Code.getInstance().getCode().toLowerCase();
            }
        });
    }
    @Override
    public void onLoginChanged() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_view:
                String person_no = person_no_view.getText().toString().trim();
                String ensure_number = ensure_number_view.getText().toString().trim();
                String identify = identify_num_view.getText().toString().trim();
                // Checks run in field order and stop at the first failure, so each tap shows at
                // most one toast.
                if (TextUtils.isEmpty(person_no)) {
                    Toast.makeText(context, "身份证号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(ensure_number)) {
                    Toast.makeText(context, "保安号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(identify)) {
                    Toast.makeText(context, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 判断验证码是否正确
                if(!verifyCode.equals(identify.toLowerCase())) {
                    Toast.makeText(context, "验证码不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendRequest(person_no,ensure_number);

                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

    private void sendRequest(String person_no, String ensure_number) {
        SecuritOfficerRequest securitOfficerRequest = new SecuritOfficerRequest(ctx, SecuritOfficerRequest.SECURIT_OFFICER_QUERY_CODE, this);
        RequestParams para = new RequestParams();
        // Form keys: the ID number goes under idnum and the guard number under banum.
        para.put("idnum", person_no);
        para.put("banum",ensure_number);
        securitOfficerRequest.start("SecuritOfficerQueryServlet", R.string.in_send, para);
    }
    @Override
    public void onHttpSuccess(int backCode, UIResponse data) {
        if (!isFinishing()) {
            SecuritVO vo = (SecuritVO)data.getData();
            // The server's result text is toasted first. A second toast naming the ID number
            // follows only when isbaoan is exactly 是.
            MsgUtil.toast(ctx,vo.getResultvalue());
            //是否是保安
            if(vo.getIsbaoan()!=null&&vo.getIsbaoan().equals("是")){
                MsgUtil.toast(ctx,"身份证号为："+vo.getIdno()+"的公民是保安");
            }

        }
    }

    @Override
    public void onHttpError(int backCode, int respCode, String desc) {
        if (!isFinishing()) {
            MsgUtil.toast(ctx, desc);
        }

    }
}
