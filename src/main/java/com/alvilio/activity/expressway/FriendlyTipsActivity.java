/*
 * Shows the friendly-tips screen and routes clicks from its three buttons through one onClick,
 * which dispatches on view id.
 */
package com.alvilio.activity.expressway;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

/**
 * 友情提示
 *
 */
public class FriendlyTipsActivity extends BaseActivity implements OnClickListener{

	@Override
	public void onLoginChanged() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set the layout before initUI, since the views it looks up exist only after inflation;
		// otherwise the casts and listener calls would hit null.
		setContentView(R.layout.friendly_tips_layout);
		initUI();
	}
	
	private void initUI(){
		((TextView) findViewById(R.id.title_view)).setText("友情提示");
		findViewById(R.id.back_view).setOnClickListener(FriendlyTipsActivity.this);
		findViewById(R.id.right_view).setOnClickListener(FriendlyTipsActivity.this);
		findViewById(R.id.next_view).setOnClickListener(FriendlyTipsActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_view:
			// The next button starts whatever activity declares this action, while back and cancel
			// both close this screen without passing any data.
			intent = new Intent("activity.police.trafficstudyactivity");
			startActivity(intent);
			break;
		case R.id.back_view:
			finish();
			break;
		case R.id.right_view: //取消
			finish();
			break;
		default:
			break;
		}
	}
}
