/*
 * A loading dialog whose only content is one image spun by an animation with linear timing. When
 * built with the theme constructor, cancelling it, for example with the back key, finishes the
 * hosting activity unless setFinish(false) was called; the plain constructor adds no such
 * listener. isDismissOnTouchOutside is read on each show, so it must be set before show.
 */
package com.alvilio.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.alvilio.R;

public class LoadDialog extends Dialog{
	private Context context;
	private boolean isFinish=true;
	private boolean isDismissOnTouchOutside=false;
	
	
	public LoadDialog(Context context) {
		super(context);
		this.context=context;
	}

	
	public LoadDialog(final Context context, int theme,int dlgMsg) {
		super(context, theme);
		this.context=context;
		this.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (isFinish) {
					((Activity)context).finish();
				}
			}
		});
    }
	
	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	@Override
	public void show() {
		super.show();
		setCanceledOnTouchOutside(isDismissOnTouchOutside);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imgView=new ImageView(context);
		imgView.setBackgroundResource(R.drawable.load_bg);
		setContentView(imgView);
		// The spin starts as soon as the content is created, so it is already running when the
		// dialog first appears.
		showAnimation(imgView);
	}
	

	public void showAnimation(ImageView imgView){
		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.load_anim);
        /* 使用LinearInterpolator使旋转匀速进行 */
	    LinearInterpolator lin = new LinearInterpolator();
	    operatingAnim.setInterpolator(lin);
	    if(operatingAnim != null){ 
	    	imgView.startAnimation(operatingAnim); 
	    }
	}
	
	public boolean isFinish() {
		return isFinish;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}

	public boolean isDismissOnTouchOutside() {
		return isDismissOnTouchOutside;
	}

	public void setDismissOnTouchOutside(boolean isDismissOnTouchOutside) {
		this.isDismissOnTouchOutside = isDismissOnTouchOutside;
	}

}
