/*
 * A simple dialog that inflates a fixed contact layout whose only wired control closes it. Touches
 * outside do not dismiss it, because that is switched off right after show.
 */
package com.alvilio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvilio.R;

public class ConnectUsDialog extends AlertDialog {
	private Context ctx;
	public ConnectUsDialog(Context context) {
		super(context);
		ctx=context;
	}
	 
	@Override
	public void show() {
		super.show();
		setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.connect_us_dialog);
	    TextView cancleView=(TextView)findViewById(R.id.cancle_view);
	    cancleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
	   
	}
	
	
	
	
	

}
