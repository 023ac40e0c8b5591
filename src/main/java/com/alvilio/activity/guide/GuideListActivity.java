/*
 * Lists the guide entries for one city, loaded from a bundled raw JSON resource chosen by the
 * city's list position. The starting position comes from the launching intent. The right header
 * button opens the city chooser for a result, and result code 20 reloads the list for the new
 * position. parse clears the container, reads the whole resource as UTF-8 and hands it to
 * GuideListRequest. It then adds one tappable row per GuideVO, and each row opens the detail
 * screen with that entry.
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
import com.alvilio.http.GuideListRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.response.GuideVO;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;

public class GuideListActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_layout);
		initUI();
	}
	
	private List<GuideVO> vos = new ArrayList<GuideVO>();
	
	private void initUI(){
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setOnClickListener(this);
		((TextView)findViewById(R.id.title_view)).setText("指南公示");
		String cityName = getIntent().getStringExtra("cityName");
		// A missing position extra falls back to 0, the first city in the chooser's list.
		int position = getIntent().getIntExtra("position", 0);
		refreshUI(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			GuideListActivity.this.finish();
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
		// Only code 20 reloads the list, and the chooser sets that code when it returns a city. A
		// cancelled chooser leaves the current rows as they are.
		if(20 == resultCode){
			String cityName = data.getExtras().getString("cityName");
			int position = data.getExtras().getInt("position");
			refreshUI(position);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void refreshUI(int position){
		// Positions follow the chooser's city order. A value outside 0 to 10 matches no case, so
		// parse is not called and the current rows stay.
		switch (position) {
		case 0:
			parse(R.raw.hangzhou);
			break;
		case 1:
			parse(R.raw.lingbo);
			break;
		case 2:
			parse(R.raw.wz);
			break;
		case 3:
			parse(R.raw.huzhou);
			break;
		case 4:
			parse(R.raw.jx);
			break;
		case 5:
			parse(R.raw.shaoxin);
			break;
		case 6:
			parse(R.raw.jinhua);
			break;
		case 7:
			parse(R.raw.quzhou);
			break;
		case 8:
			parse(R.raw.zhoushan);
			break;
		case 9:
			parse(R.raw.taizhou);
			break;
		case 10:
			parse(R.raw.lishui);
			break;
		default:
			break;
		}
	}
	
	private LinearLayout addLayout;
	
	private void parse(int rawResId){
		
		addLayout = (LinearLayout)findViewById(R.id.add_layout);
		// Clearing first makes a reload replace the rows instead of appending to them. If parsing
		// then fails or yields no data, the container stays empty.
		addLayout.removeAllViewsInLayout();
		
		UIResponse response = null;
		try{
			InputStream in =getResources().openRawResource(rawResId);
			// The buffer is sized from available() and filled by a single read before the bytes
			// are decoded as UTF-8.
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			String temp = EncodingUtils.getString(buffer, "UTF-8");
			in.close();
			GuideListRequest request = new GuideListRequest();
			try {
				if(temp == null || temp.equals(""))
					return;
				response = request.parse(temp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		if(response == null)
			return;

		// The response data is cast to a list of GuideVO, and a null list leaves the container
		// empty.
		vos = (List<GuideVO>)response.getData();
		
		if(vos == null)
			return;
		
		// vo is final, so each row's click listener captures its own entry and passes that entry
		// to the detail screen under guideVo.
		for(final GuideVO vo:vos){
			View view = LayoutInflater.from(this).inflate(R.layout.guide_text_item, null);
			TextView titleView = (TextView)view.findViewById(R.id.title_view);
			titleView.setText(vo.getName());
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent("activity.police.guidedetailactivity");
					Bundle bundle = new Bundle();
					bundle.putSerializable("guideVo", vo);
					intent.putExtras(bundle);
					GuideListActivity.this.startActivity(intent);
				}
			});
			addLayout.addView(view);
		}
	}

	@Override
	public void onLoginChanged() {

	}

}
