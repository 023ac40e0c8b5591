/*
 * Shows the information detail screen: on create it sets the layout, the title text, and a share
 * icon as the right-hand view's background. No click listener is registered and no request is
 * started, so the screen stays as laid out.
 */
package com.alvilio.activity.index;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;

public class InfoDetailActivity extends BaseActivity implements OnClickListener,HttpCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.infomation_detail_layout);
		this.initUI();
	}
	
	private void initUI(){
		((TextView)this.findViewById(R.id.title_view)).setText("资讯");		
		((ImageView)this.findViewById(R.id.right_view)).setBackgroundResource(R.drawable.info_share_logo);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
	}

	@Override
	public void onLoginChanged() {
	}

}
