/*
 * Registration screen whose submit button only shows a RegisterSuccessDialog with a fixed success
 * message; no fields are read or sent. The activity is the dialog's listener, and its onLogin and
 * onRealAuth callbacks, like onLoginChanged, do nothing.
 */
package com.alvilio.activity.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.view.RegisterSuccessDialog;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,RegisterSuccessDialog.RegisterSuccessListener{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_layout);
		initUI();
	}

	private void initUI(){
		// Removes the background of the title bar's right button.
		findViewById(R.id.right_view).setBackgroundDrawable(null);
		((TextView)findViewById(R.id.title_view)).setText("用户注册");
		findViewById(R.id.back_view).setOnClickListener(this);
		findViewById(R.id.sub_view).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.sub_view:
			// The activity itself is the listener, so the dialog's callbacks land in the empty
			// methods below.
			RegisterSuccessDialog dialog=new RegisterSuccessDialog(ctx, this, "恭喜您注册成功", 0);
			dialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoginChanged() {
		
	}

	@Override
	public void onLogin(int backCode) {
		
	}

	@Override
	public void onRealAuth(int backCode) {
		
	}
}
