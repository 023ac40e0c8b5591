/*
 * Shows the business-handling step of the visa screens. onCreate loads the layout, initUI sets the
 * title and registers this activity as click listener on the back, right and next views, and
 * onClick either closes the screen or opens the window step.
 */
package com.alvilio.activity.visa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.cons.ShareActivitys;

public class BusinessManageActivity extends BaseActivity implements View.OnClickListener{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bussiness_manage_layout);
		
		initUI();
	}
	
	private void initUI() {
		TextView title_view = (TextView)findViewById(R.id.title_view);
		title_view.setText("业务办理");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.right_view).setOnClickListener(this);
		findViewById(R.id.next_view).setOnClickListener(this);
	}

	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_view:
			// Stores the intent in the inherited intent field and starts it by action string only.
			// Android opens whichever activity declares that action; if none does, startActivity
			// throws ActivityNotFoundException.
			intent = new Intent(ShareActivitys.WINDOW_ACTIVITY);
			startActivity(intent);
			break;
		case R.id.back_view:
			finish();
			break;
		default:
			break;
		}
	}


}
