/*
 * Lets the user tick up to three application categories, pick a subtype for the first one from a
 * dropdown, and save the choice to the server before moving on. Each checkbox listener mirrors its
 * box into a boolean field, and the first spinner's listener maps its position to chooseOneId.
 * Tapping next checks that at least one box is ticked. sendRequest then builds the request
 * parameters from those fields and records the chosen ids in the extras bundle taken from the
 * launching intent. On a "success" reply, onHttpSuccess starts the next screen with that same
 * bundle, so initUI must have run first.
 */
package com.alvilio.activity.entryexit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.AcceptOrderSaveRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.AcceptOrderSaveVO;
import com.alvilio.util.MsgUtil;

public class AcceptOrderInfoActivity extends BaseActivity implements View.OnClickListener,HttpCallback{


    /**
     * Ticked state of the three checkboxes, kept by the listeners below. All start false, so next
     * is refused until the user ticks one.
     */
    private boolean firstCheck,secondCheck,thirdCheck;
    private CheckBox pthzCheckBox,wlgaCheckBox,wltwCheckBox;
    private Spinner sp1,sp2,sp3;
    private Bundle bundle;
    /**
     * Category ids sent for ticked boxes. chooseOneId starts at the value that position 0 of sp1
     * maps to, so it is right before any selection event. The other two are not reassigned in this
     * class, because only sp1 has a selection listener.
     */
    private String chooseOneId = "111";
    private String chooseTwoId = "121";
    private String chooseThreeId = "141";

    /**
     * Each of these three listeners writes only its own flag. The bundle is left alone here and
     * changes only when the request is sent.
     */
    CompoundButton.OnCheckedChangeListener checkListener1 = new CompoundButton.OnCheckedChangeListener() {

        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            firstCheck = isChecked;
        }
    };
    CompoundButton.OnCheckedChangeListener checkListener2 = new CompoundButton.OnCheckedChangeListener() {

        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            secondCheck = isChecked;
        }
    };
    CompoundButton.OnCheckedChangeListener checkListener3 = new CompoundButton.OnCheckedChangeListener() {

        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            thirdCheck = isChecked;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_order_info_layout);
        initUI();
    }

    /**
     * The extras bundle is read once here. sendRequest writes into it and onHttpSuccess forwards
     * the same object, so extras from the previous screen travel on to the next one.
     */
    private void initUI() {
        bundle = getIntent().getExtras();
        ((TextView)findViewById(R.id.title_view)).setText("\u9009\u62e9\u529e\u8bc1\u7c7b\u578b");

        findViewById(R.id.back_view).setOnClickListener(this);
        findViewById(R.id.next_view).setOnClickListener(this);

        pthzCheckBox = (CheckBox)findViewById(R.id.ordinary_passport_checkbox);
        wlgaCheckBox = (CheckBox)findViewById(R.id.gangao_business_checkbox);
        wltwCheckBox = (CheckBox)findViewById(R.id.wanglai_tai_checkbox);
        pthzCheckBox.setOnCheckedChangeListener(checkListener1);
        wlgaCheckBox.setOnCheckedChangeListener(checkListener2);
        wltwCheckBox.setOnCheckedChangeListener(checkListener3);
        
        sp1 = (Spinner)findViewById(R.id.spinner1);
        sp2 = (Spinner)findViewById(R.id.spinner2);
        sp3 = (Spinner)findViewById(R.id.spinner3);
        
        // Entry order in s1 matters because selectListener1 maps positions 0 to 3 of this array to
        // ids. Reordering or adding entries needs the switch changed too.
        String[] s1 = {"\u62a4\u7167\u9996\u6b21\u7533\u8bf7","\u62a4\u7167\u8865\u53d1\u7533\u8bf7","\u62a4\u7167\u6362\u53d1\u7533\u8bf7","\u62a4\u7167\u5931\u6548\u91cd\u65b0\u7533\u9886"};
        String[] s2 = {"\u53cc\u7a0b\u8bc1\u9996\u6b21\u7533\u8bf7"};
        String[] s3 = {"\u5927\u9646\u8bc1\u9996\u6b21\u7533\u8bf7"};
        
        ArrayAdapter<String> ad1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                s1);
        ArrayAdapter<String> ad2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                s2);
        ArrayAdapter<String> ad3 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                s3);
        
        ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(ad1);
        
        ad2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp2.setAdapter(ad2);
        
        ad3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp3.setAdapter(ad3);
        
        // sp2 and sp3 hold one entry each, so their ids stay fixed and they get no listener.
        sp1.setOnItemSelectedListener(selectListener1);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.next_view:

                // This guard runs before any network call. With nothing ticked, only a toast is
                // shown and neither the request nor the bundle changes.
                if(!firstCheck && !secondCheck && !thirdCheck){
                    MsgUtil.toast(ctx,"\u6700\u5c11\u52fe\u9009\u4e00\u9879");
                    return;
                }
                sendRequest();

                break;
            case R.id.back_view:

                finish();

                break;
        }

    }

    private void sendRequest() {

        AcceptOrderSaveRequest request = new AcceptOrderSaveRequest(ctx,AcceptOrderSaveRequest.ACCEPT_ORDER_SAVE_CODE,this);
        RequestParams param = new RequestParams();
        param.put("fn","busiaplyinfoedit");
        // All three keys are always sent, with an empty string for unticked categories. Only
        // ticked categories stay in the bundle, so the next screen can test for key presence.
        if(firstCheck){
            param.put("hzbtype",chooseOneId);
            bundle.putString("chooseOneId",chooseOneId);
        }else{
            param.put("hzbtype","");
            bundle.remove("chooseOneId");
        }
        if(secondCheck){
            param.put("hkgmacbtype",chooseTwoId);
            bundle.putString("chooseTwoId",chooseTwoId);
        }else{
            param.put("hkgmacbtype","");
            bundle.remove("chooseTwoId");
        }
        if(thirdCheck){
            param.put("twbtype",chooseThreeId);
            bundle.putString("chooseThreeId",chooseThreeId);
        }else{
            param.put("twbtype","");
            bundle.remove("chooseThreeId");
        }
        // The reply arrives later in onHttpSuccess or onHttpError through HttpCallback, tagged
        // with ACCEPT_ORDER_SAVE_CODE, so nothing after this call can rely on the result.
        request.start("CrjReserveZZApplyServlet",R.string.in_send,param);
    }

    @Override
    public void onLoginChanged() {

    }

    @Override
    public void onHttpSuccess(int backCode, UIResponse data) {

       AcceptOrderSaveVO vo = (AcceptOrderSaveVO)data.getData();
        // The server's result text is shown as a toast whether or not the save succeeded.
        MsgUtil.toast(ctx,vo.getResultvalue());
        // Only an exact "success" result moves on. Example: ticking only the second box sends
        // hzbtype and twbtype as empty strings and hkgmacbtype as "121", and the bundle then
        // carries just chooseTwoId.
        if(vo.getResult().equals("success")){
            // The next screen is resolved by action string, so an activity must declare that
            // action for startActivity to succeed.
            intent = new Intent("activity.police.infosureactivity");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onHttpError(int backCode, int respCode, String errDesc) {

    }

    /**
     * Maps sp1's position to chooseOneId and toggles first_layout. Position 0 gives "111" and
     * hides the layout, while 1, 2 and 3 give "112", "113" and "118" and show it. For example,
     * picking the third entry (position 2) sets "113" and makes first_layout visible.
     */
    AdapterView.OnItemSelectedListener selectListener1 = new AdapterView.OnItemSelectedListener(){

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                   long id) {
            switch (pos) {
                case 0:
                    chooseOneId = "111";
                    findViewById(R.id.first_layout).setVisibility(View.GONE);
                    break;
                case 1:
                    chooseOneId = "112";
                    findViewById(R.id.first_layout).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    chooseOneId = "113";
                    findViewById(R.id.first_layout).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    chooseOneId = "118";
                    findViewById(R.id.first_layout).setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    };
}
