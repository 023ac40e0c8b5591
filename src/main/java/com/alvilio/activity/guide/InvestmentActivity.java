/*
 * Shows a per-city contact table loaded from a bundled raw JSON resource chosen by the city's list
 * position. The start position comes from the intent, the right header button opens the chooser
 * for a result, and result code 20 reloads the table. parse turns each InvestmentVO into a heading
 * row, followed by one row per HourseVO showing name, address and phone.
 */
package com.alvilio.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.InvestmentListRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.response.HourseVO;
import com.alvilio.http.response.InvestmentVO;

import java.io.InputStream;
import java.util.List;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;

public class InvestmentActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.investment_layout);
		initUI();
	}
	
	private void initUI(){
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setOnClickListener(this);
		((TextView)findViewById(R.id.title_view)).setText("联系表");
		String cityName = getIntent().getStringExtra("cityName");
		// A missing position extra defaults to 0, the first city.
		int position = getIntent().getIntExtra("position", 0);
		refreshUI(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			InvestmentActivity.this.finish();
			break;
		case R.id.right_view:
			Intent intent = new Intent("activity.police.citychoosectivity");
			startActivityForResult(intent, 100);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(20 == resultCode){
			String cityName = data.getExtras().getString("cityName");
			int position = data.getExtras().getInt("position");
			refreshUI(position);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void refreshUI(int position){
		// Case order matches the chooser's citys array. A position outside 0 to 10 skips parse and
		// leaves the rows already shown.
		switch (position) {
		case 0:
			parse(R.raw.hangzhoucontacts);
			break;
		case 1:
			parse(R.raw.lingbocontacts);
			break;
		case 2:
			parse(R.raw.wenzhoucontacts);
			break;
		case 3:
			parse(R.raw.huzhoucontacts);
			break;
		case 4:
			parse(R.raw.jiaxincontacts);
			break;
		case 5:
			parse(R.raw.shaoxincontacts);
			break;
		case 6:
			parse(R.raw.jinhuacontacts);
			break;
		case 7:
			parse(R.raw.quzhoucontacts);
			break;
		case 8:
			parse(R.raw.zhoushancontacts);
			break;
		case 9:
			parse(R.raw.taizhoucontacts);
			break;
		case 10:
			parse(R.raw.lishuocontacts);
			break;
		default:
			break;
		}
	}
	
	private LinearLayout addLayout;
	
	private void parse(int rawResId){
		
		addLayout = (LinearLayout)findViewById(R.id.add_layout);
		// Rows are cleared before parsing, so switching city replaces the table instead of
		// extending it.
		addLayout.removeAllViewsInLayout();
		
		UIResponse response = null;
		try{
			InputStream in =getResources().openRawResource(rawResId);
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			String temp = EncodingUtils.getString(buffer, "UTF-8");
			in.close();
			InvestmentListRequest request = new InvestmentListRequest();
			try {
				response = request.parse(temp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		// This loop needs parse to succeed and yield a list, because both response and its data
		// are dereferenced directly.
		List<InvestmentVO> vos = (List<InvestmentVO>)response.getData();
		for(InvestmentVO investmentVO : vos){
			// Rows are inflated without a parent, so layout params on the item's root XML are
			// dropped and addView supplies default ones.
			View topView = LayoutInflater.from(this).inflate(R.layout.investment_item_ayout, null);
			((TextView)topView.findViewById(R.id.title_view)).setText(investmentVO.getCityName());
			addLayout.addView(topView);
			
			List<HourseVO> hvos = investmentVO.getList();
			// A city whose list is empty still gets its heading row but no content rows. The list
			// itself must be non-null.
			if(hvos.size()>0){
				// Example: with three entries, i runs from 0 to 2, and only i = 2 equals size
				// minus 1.
				for(int i = 0; i<hvos.size(); i++){
					HourseVO hvo = hvos.get(i);
					View bottomView = LayoutInflater.from(this).inflate(R.layout.investment_item_content_layout, null);
					((TextView)bottomView.findViewById(R.id.name_view)).setText(hvo.getName());
					((TextView)bottomView.findViewById(R.id.address_view)).setText(hvo.getAddress());
					((TextView)bottomView.findViewById(R.id.phone_view)).setText(hvo.getTel());
					// the last entry of a city gets no divider line
					if(i == hvos.size()-1){
						bottomView.findViewById(R.id.line_view).setVisibility(View.GONE);
					}
					
					addLayout.addView(bottomView);
				}
			} 
		}
	}

	@Override
	public void onLoginChanged() {

	}

}
