/*
 * Lets a logged-in user submit real-name verification. Name, ID number, sex and nation are
 * prefilled from stored identity preferences, the nation is picked in a separate chooser activity,
 * and the form goes out as an HTTP request. onCreate must parse the nation list from the raw JSON
 * resource before initUI runs, because initUI turns the stored nation id into its display name
 * through that list. The id kept in the nation field is replaced when the chooser returns result
 * code 20, and the server reply arrives in onHttpSuccess or onHttpError, shown as a toast unless
 * the activity is finishing.
 */
package com.alvilio.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.NationListRequest;
import com.alvilio.http.RealNameAutcaRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.NationVO;
import com.alvilio.http.response.RealCognitivieVO;
import com.alvilio.preference.IdentifyCardPreference;
import com.alvilio.preference.InfArgPreference;
import com.alvilio.util.MsgUtil;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class RealCognitiveActivity extends BaseActivity implements View.OnClickListener ,HttpCallback{

	private EditText nameView,idNoView,sexView;
	private TextView nationView;
	private String name,sex,idNo,nation;
	
	/**
	 * Nation entries parsed from the raw resource; initUI scans them to map a stored id to its
	 * name.
	 */
	private List<NationVO> vos=new ArrayList<NationVO>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.real_cognitive_layout);
		// Must run before initUI, which reads vos to fill in the nation label.
		parseToList();
		isNeedLogin=true;
		initUI();
	}

	/**
	 * 解析raw里面的json文件
	 */
	private void parseToList( ) {
		UIResponse response = null;
       try {
    	    InputStream in = getResources().openRawResource( R.raw.nation );
            // The whole resource is read in one call sized by available(), decoded as UTF-8, and
            // handed to NationListRequest.parse, whose UIResponse data is cast to a NationVO list.
            int length = in.available();
            byte [  ] buffer = new byte [length];
            in.read( buffer );
            String temp = EncodingUtils .getString(buffer, "UTF-8");
            in.close();
            NationListRequest request=new NationListRequest();
            try {
    			response=request.parse(temp);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
        }   catch(Exception e){
            e.printStackTrace();
        }  
		vos.addAll((List<NationVO>) response.getData());
	}

	private void initUI(){
		((TextView)findViewById(R.id.title_view)).setText("实名认证");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setOnClickListener(this);
		findViewById(R.id.nation_layout).setOnClickListener(this);
		
		nameView = (EditText) findViewById(R.id.name_view);
		idNoView = (EditText) findViewById(R.id.idno_view);
		sexView = (EditText) findViewById(R.id.sex_view);
		nationView = (TextView) findViewById(R.id.nation_view);
		
	    IdentifyCardPreference pf=new IdentifyCardPreference(ctx);
		nameView.setText(pf.getString(IdentifyCardPreference.IdentifyCardPreferenceType.
				NAME.name()));
		
		idNoView.setText(pf.getString(IdentifyCardPreference.IdentifyCardPreferenceType.
				IDENTIFY_CARD_NO.name()));
		sexView.setText(pf.getString(IdentifyCardPreference.IdentifyCardPreferenceType.
				SEX.name()));
		nation = pf.getString(IdentifyCardPreference.IdentifyCardPreferenceType.
				NATION.name());
		// Every entry whose id equals the stored id sets the label, so with duplicate ids the last
		// match wins; with no match the label is left as the layout set it.
		for(int i=0;i<vos.size();i++){
			if(nation.equals(vos.get(i).getId())){
				nationView.setText(vos.get(i).getNation());
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.right_view:
			name = nameView.getText().toString().trim();
			sex = sexView.getText().toString().trim();
			idNo= idNoView.getText().toString().trim();
			// The label is checked here; nation keeps the id set in initUI or onActivityResult.
			String nationName= nationView.getText().toString().trim();
			// Checks run in order name, sex, ID number, nation; only the first empty field is
			// reported, and no request is sent.
			if(TextUtils.isEmpty(name)){
				MsgUtil.toast(ctx, "姓名不能为空");
			}else if(TextUtils.isEmpty(sex)){
				MsgUtil.toast(ctx, "性别不能为空");
			}else if(TextUtils.isEmpty(idNo)){
				MsgUtil.toast(ctx, "身份证号不能为空");
			}else if(TextUtils.isEmpty(nationName)){
				MsgUtil.toast(ctx, "民族不能为空");
			}else{
				RealCognitiveRequest();
			}
			break;
		case R.id.nation_layout:
			// The chooser is opened by implicit action, and its reply comes back through
			// onActivityResult.
			Intent intent=new Intent("activity.police.NationChooseactivity");
			startActivityForResult(intent, 100);
			break;
		default:
			break;
		}
	}

	private void RealCognitiveRequest() {
		// Passing this as the callback routes the result to onHttpSuccess or onHttpError.
		RealNameAutcaRequest request=new RealNameAutcaRequest(ctx, RealNameAutcaRequest.REAL_NAME_AUTCA_CODE, this);
		RequestParams params=new RequestParams();
		// The login uuid and login name from InfArgPreference go with each request as unid and
		// loginname.
		InfArgPreference pf=new InfArgPreference(ctx);
		String uuid = pf.getString(InfArgPreference.InfArgPreferenceType.
				LOGIN_UUID.name());
		params.put("unid", uuid);
		String loginName = pf.getString(InfArgPreference.InfArgPreferenceType.LOGIN_NAME.name());
		params.put("loginname", loginName);
		try {
			// name and sex are URL-encoded twice, so a UTF-8 byte E5 becomes %E5 and then %25E5;
			// idNo and nation are sent as they are. The fields hold the encoded text afterwards,
			// but the next submit re-reads them from the views.
			name = URLEncoder.encode(name,"UTF-8");
			name = URLEncoder.encode(name,"UTF-8");
			sex = URLEncoder.encode(sex,"UTF-8");
			sex = URLEncoder.encode(sex,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		params.put("sex", sex);
		params.put("username", name);
		params.put("idnum", idNo);
		// nation holds the chosen id, not the display name shown in nationView.
		params.put("minzhu", nation);
		request.start("RealNameAutcaServlet", R.string.in_send, params);
	}

	@Override
	public void onLoginChanged() {
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 20 is handled, and requestCode is not checked, so any result with code
		// 20 updates both the id and the label.
		if(20==resultCode){
			String nationName = data.getExtras().getString("nation");
			nation = data.getExtras().getString("id");
			nationView.setText(nationName);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		if(!isFinishing()){
			// The response data is cast to RealCognitivieVO, and its result value is shown as-is.
			RealCognitivieVO vo=(RealCognitivieVO) data.getData();
			MsgUtil.toast(ctx, vo.getResultvalue());
		}
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		if(!isFinishing()){
			MsgUtil.toast(ctx, desc);
		}
	}
}
