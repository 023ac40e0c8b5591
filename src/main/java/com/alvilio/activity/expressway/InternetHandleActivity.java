/*
 * Shows the online-handling screen and routes clicks from its three buttons through one onClick,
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
 * 网上可处理
 *
 */
public class InternetHandleActivity extends BaseActivity implements OnClickListener{

	@Override
	public void onLoginChanged() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first so that initUI can find and wire the title and buttons it
		// contains.
		setContentView(R.layout.internet_handle_layout);
		initUI();
	}
	
	private void initUI(){
		((TextView) findViewById(R.id.title_view)).setText("网上可处理");
		findViewById(R.id.back_view).setOnClickListener(InternetHandleActivity.this);
		findViewById(R.id.right_view).setOnClickListener(InternetHandleActivity.this);
		findViewById(R.id.next_view).setOnClickListener(InternetHandleActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_view:
			// The next button starts the activity declared for this action string, while back and
			// cancel both simply finish this screen.
			intent = new Intent("activity.police.friendlytipsactivity");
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
