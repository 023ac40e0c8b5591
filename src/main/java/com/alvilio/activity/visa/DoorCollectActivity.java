/*
 * Shows the door-delivery information screen with its title set in code. The back view is the only
 * view registered with this listener, so onClick finishes the activity without checking the view.
 */
package com.alvilio.activity.visa;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;

public class DoorCollectActivity extends BaseActivity implements View.OnClickListener{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.door_collect_layout);
		
		TextView title_view = (TextView)findViewById(R.id.title_view);
		title_view.setText("上门领证信息");
		findViewById(R.id.back_view).setOnClickListener(this);
	}

	/**
	 * Left empty because this screen does not react to a change in login state.
	 */
	@Override
	public void onLoginChanged() {

	}

	@Override
	public void onClick(View v) {
		finish();
	}


}
