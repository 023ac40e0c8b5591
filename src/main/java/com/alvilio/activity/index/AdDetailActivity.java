/*
 * Displays one advert's detail. On create it reads a "url" extra from the launching intent and
 * starts an AdDetailRequest with this activity as callback. On success the returned AdDetailVO
 * fills the title, creation time and content views; on error the description is shown as a toast.
 */
package com.alvilio.activity.index;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.AdDetailRequest;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.http.response.AdDetailVO;
import com.alvilio.util.MsgUtil;

public class AdDetailActivity extends BaseActivity implements OnClickListener,HttpCallback{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ad_detail_layout);
		this.findViewById(R.id.back_view).setOnClickListener(this);
		
		this.loadData();
	}
	
	private void loadData(){
		// Precondition: the launching intent must carry extras, since getExtras() returns null
		// when there are none.
		String url = this.getIntent().getExtras().getString("url");
		new AdDetailRequest(ctx, AdDetailRequest.AD_DETAIL_CODE, this).start(url, R.string.in_send,null);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	    case R.id.back_view:
			this.finish();
			break;

		}
	}

	@Override
	public void onLoginChanged() {
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
		// The response can arrive after the user has left, so views are not touched once the
		// activity is finishing.
		if(this.isFinishing()){
			return ;
		}
		// The response payload is expected to be an AdDetailVO.
		AdDetailVO vo = (AdDetailVO)data.getData();
		((TextView)this.findViewById(R.id.title_view)).setText(vo.getTitle());
		((TextView)this.findViewById(R.id.creatTime_view)).setText(vo.getCreatTime());
		((TextView)this.findViewById(R.id.content_view)).setText(vo.getContent());
		
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		if(this.isFinishing()){
			return ;
		}
		MsgUtil.toast(ctx, desc);		
	}

}
