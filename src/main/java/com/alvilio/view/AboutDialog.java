/*
 * Shows the about picture as the dialog's whole content. The picture is built in onCreate, and a
 * tap anywhere on it dismisses the dialog.
 */
package com.alvilio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alvilio.R;

/**
 * 关于我们: the about picture; a tap on it closes the dialog.
 */
public class AboutDialog extends AlertDialog {
	private Context ctx;

	public AboutDialog(Context context) {
		super(context);
		ctx = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView aboutView = new ImageView(ctx);
		aboutView.setImageResource(R.drawable.about);
		aboutView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Called after super.onCreate, so the picture replaces the alert's own layout.
		setContentView(aboutView);
	}
}
