/*
 * A message dialog with two buttons that each hand the caller's backCode to a
 * RegisterSuccessListener: one calls onRealAuth and the other onLogin, and both then dismiss it.
 * setCancelTxt and setSubTxt replace the button texts only if they are called before onCreate runs
 * on the first show. An empty or null text keeps the layout's own label.
 */
package com.alvilio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;

public class RegisterSuccessDialog extends AlertDialog {
	private String msg, cancelTxt, subTxt;
	private RegisterSuccessListener callback;
	/**
	 * Returned unchanged to whichever listener method fires.
	 */
	private int backCode;
	
	public RegisterSuccessDialog(Context context, RegisterSuccessListener callback,
			String msg, int backCode) {
		super(context);
		this.callback = callback;
		this.msg = msg;
		this.backCode = backCode;
	}
	
	public void show() {
		super.show();
		this.setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_success_dialog);
		TextView msgView = (TextView)findViewById(R.id.msg_view);
		msgView.setText(msg);
		TextView cancleView = (TextView)findViewById(R.id.exit_app_surue);
		if (!TextUtils.isEmpty(cancelTxt)) {
			cancleView.setText(cancelTxt);
		}
		// The listener is called without a null check, so the constructor must receive one.
		cancleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				callback.onRealAuth(backCode);
				dismiss();
			}
		});
		TextView subView = (TextView)findViewById(R.id.exit_app_cancle);
		if (!TextUtils.isEmpty(subTxt)) {
			subView.setText(subTxt);
		}
		subView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				callback.onLogin(backCode);
				dismiss();
			}
		});
	}
	
	public String getCancelTxt() {
		return cancelTxt;
	}

	public void setCancelTxt(String cancelTxt) {
		this.cancelTxt = cancelTxt;
	}

	public String getSubTxt() {
		return subTxt;
	}

	public void setSubTxt(String subTxt) {
		this.subTxt = subTxt;
	}

	public interface RegisterSuccessListener{
		public void onLogin(int requestCode);
		public void onRealAuth(int requestCode);
	}
}
