/*
 * Queries the progress of an entry-exit application. The user picks a business type from a
 * spinner, enters an acceptance barcode and picks a birth date, and the screen posts these to
 * CrjPassHandRessQueryServlet. selectId keeps chooseCode in step with the spinner, onCreateDialog
 * writes the chosen date into the birth-date view as eight digits, and onClick validates the
 * fields and sends the query. A non-null reply opens the result screen with the returned
 * TravelScheduleVO.
 */
package com.alvilio.activity.service;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.CrjPassHandRessQueryServletRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.TravelScheduleVO;
import com.alvilio.util.MsgUtil;
import com.alvilio.view.CustomerSpinner;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 出入境进度查询
 *
 */
public class TravelScheduleActivity extends BaseActivity implements View.OnClickListener,HttpCallback,CustomerSpinner.SelectCallBack{
    private CustomerSpinner spinner;
    /**
     * Spinner labels; their order sets the index that selectId turns into a business code.
     */
    private ArrayList<String>list = new ArrayList<String>();
    /**
     * Business type code sent as ywlx. It starts at 11, the code selectId gives index 0, so a
     * query made without touching the spinner uses the first label.
     */
    private String chooseCode = "11";
    private TextView accept_barcode_view;//受理条形码
    private TextView date_birth_view;//出生日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_schedule_layout);
        initUI();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.title_view)).setText("出入境进度查询");
        findViewById(R.id.next_view).setOnClickListener(this);
        findViewById(R.id.back_view).setOnClickListener(this);
        list.add("内地业务");
        list.add("外国人业务");
        list.add("外国人业务");
        list.add("港澳居民业务");
        spinner = (CustomerSpinner) findViewById(R.id.business_lines_spinner);
        // Registers this activity as the SelectCallBack so that choices reach selectId; the
        // adapter set next supplies the displayed rows from the same list.
        spinner.setList(list, this, 1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        spinner.setAdapter(adapter);
        //受理条形码
        accept_barcode_view = (TextView)findViewById(R.id.accept_barcode_view);
        //出生日期
        date_birth_view = (TextView)findViewById(R.id.date_birth_view);
        // The birth-date field is filled through the date dialog that this click opens.
        date_birth_view.setOnClickListener(this);
    }

    @Override
    public void onLoginChanged() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_view:
                String accept_barcode = accept_barcode_view.getText().toString().trim();
                String date_birth = date_birth_view.getText().toString().trim();
                if (TextUtils.isEmpty(accept_barcode)) {
                    Toast.makeText(context, "受理条形码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(date_birth)) {
                    Toast.makeText(context, "出生日期不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendRequest(accept_barcode,date_birth);
                break;
            case R.id.back_view:
                finish();
                break;
            case R.id.date_birth_view:
                onCreateDialog();
                break;
        }
    }

    private void sendRequest(String accept_barcode, String date_birth) {
        CrjPassHandRessQueryServletRequest queryServletRequest = new CrjPassHandRessQueryServletRequest(ctx, CrjPassHandRessQueryServletRequest.CRJ_PASSHAND_RESS_QUERY_CODE, this);
        RequestParams para = new RequestParams();
        para.put("ywlx",chooseCode);
        para.put("barcode",accept_barcode);
        para.put("birthday",date_birth);
        // A fixed source value is sent with every query alongside the three fields derived from
        // user input.
        para.put("source","WW33000001");
        queryServletRequest.start("CrjPassHandRessQueryServlet", R.string.in_send, para);
    }

    @Override
    public void onHttpSuccess(int backCode, UIResponse data) {
        if (!isFinishing()&&data.getData()!=null) {
            TravelScheduleVO vo = (TravelScheduleVO)data.getData();
            // The VO is stored under travelScheduleVo, the key TravelScheduleResultActivity reads,
            // so both strings must match.
            Intent intent = new Intent("activity.police.travelScheduleResultActivity");
            Bundle bundle = new Bundle();
            bundle.putSerializable("travelScheduleVo",vo);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onHttpError(int backCode, int respCode, String desc) {
        if (!isFinishing()) {
            MsgUtil.toast(ctx, desc);
        }
    }

    @Override
    public void selectId(int backCode, int index) {
        // Maps spinner position to business code: position 0 gives 11, 1 gives 21, 2 gives 31 and
        // 3 gives 41. Any other index leaves the previous code in place.
        switch (index) {
            case 0:
                chooseCode = "11";
                break;
            case 1:
                chooseCode = "21";
                break;
            case 2:
                chooseCode = "31";
                break;
            case 3:
                chooseCode = "41";
                break;
        }

    }
    /**
     * Opens a date picker preset to today's date and writes the chosen date back into the
     * birth-date view.
     */
    protected void onCreateDialog() {
        Calendar calendar = Calendar.getInstance();
        Dialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                String m = null;
                // DatePicker months start at zero, so one is added, and both month and day are
                // padded to two digits: picking 5 March 1990 (month 2) gives 1990 followed by 03
                // and 05, that is 19900305.
                if (month + 1 < 10) {
                    m = "0" + (month + 1);
                } else {
                    m = "" + (month + 1);
                }
                String d = null;
                if (dayOfMonth < 10) {
                    d = "0" + dayOfMonth;
                } else {
                    d = "" + dayOfMonth;
                }
                date_birth_view.setText(year + m + d);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
