/*
 * A two-button confirmation dialog that shows a message and reports the pressed button to a
 * ConfirmListener, then dismisses itself. Each callback passes back the backCode given at
 * construction, so one listener can tell several dialogs apart. Custom button labels must be set
 * before the first show, because onCreate reads them once.
 */
package com.alvilio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;

public class ConfirmDialog extends AlertDialog{
	private int backCode;
	private String msg;
	private ConfirmListener callback;
	private String cancelTxt;//取消文案
	private String subTxt;//确定文案

	public ConfirmDialog(Context context,ConfirmListener callback,String msg,int backCode) {
		super(context);
		this.callback=callback;
		this.msg=msg;
		this.backCode=backCode;
	}
	
	@Override
	public void show() {
		super.show();
		// This is applied after super.show, so a touch outside does not close the dialog. The back
		// key still cancels it, and then neither listener method is called.
		setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_dialog_layout);
		
		TextView msgView = (TextView) findViewById(R.id.msg_view);
		msgView.setText(msg);
		
		TextView cancelView = (TextView) findViewById(R.id.exit_app_surue);
		if(!TextUtils.isEmpty(cancelTxt)){
			cancelView.setText(cancelTxt);
		}
		cancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The view with id exit_app_surue is wired to onCancel and exit_app_cancle to
				// onSubmit, whatever their ids suggest.
				callback.onCancel(backCode);
				dismiss();
			}
		});
		
		TextView subView = (TextView) findViewById(R.id.exit_app_cancle);
		if(!TextUtils.isEmpty(subTxt)){
			subView.setText(subTxt);
		}
		subView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.onSubmit(backCode);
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

	public static interface ConfirmListener{
		public  void onSubmit(int backCode);//确定
		public  void onCancel(int backCode);//取消
	}

	
	
	
}
