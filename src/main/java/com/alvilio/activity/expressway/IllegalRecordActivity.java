/*
 * Builds the expressway violation-record screen as four collapsible sections, each filled with
 * rows for the same record list. onCreate must run initUI first, so the section and arrow fields
 * are assigned, and then initDate fills the sections through setView. A tap on a section header
 * shows or hides that section and swaps its arrow image. A tap on any row opens the handling
 * screen by intent action, and only the first section's trailing "more" row opens the full list.
 */
package com.alvilio.activity.expressway;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.http.response.IllegalRecordVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 高速交通违法记录
 *
 */
public class IllegalRecordActivity extends BaseActivity implements OnClickListener{
	/**
	 * Section containers: setView fills them, and onClick toggles each one together with the arrow
	 * image of the same position.
	 */
	private LinearLayout illDoLayout,illNotDoLayout,illNonPaymentLayout,illPaymentReadyLayout;
	private ImageView allowFirst,allowSecond,allowThird,allowFouth;
	
	/**
	 * Holds four empty records; only the list's size is used, so every section gets four rows.
	 */
	private List<IllegalRecordVO> list = new ArrayList<IllegalRecordVO>();
	@Override
	public void onLoginChanged() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.illegal_record_layout);
		initUI();
		// Must follow initUI, because setView adds views to the section fields, which are null
		// until initUI assigns them.
		initDate();
	}
	
	private void initDate(){
		list.add(new IllegalRecordVO());
		list.add(new IllegalRecordVO());
		list.add(new IllegalRecordVO());
		list.add(new IllegalRecordVO());
		// The flag picks the number-badge background and, when it is 1, enables the "more" row;
		// because all four sections get the same list, each shows rows numbered 1 to 4.
		setView(illDoLayout,list,1);
		setView(illNotDoLayout,list,2);
		setView(illNonPaymentLayout,list,3);
		setView(illPaymentReadyLayout,list,4);
	}
	
	private void initUI(){
		((TextView) findViewById(R.id.title_view)).setText("高速交通违法记录");
		findViewById(R.id.back_view).setOnClickListener(IllegalRecordActivity.this);
		findViewById(R.id.right_view).setOnClickListener(IllegalRecordActivity.this);
		findViewById(R.id.can_cl_layout).setOnClickListener(IllegalRecordActivity.this);
		findViewById(R.id.can_not_cl_layout).setOnClickListener(IllegalRecordActivity.this);
		findViewById(R.id.payment_not_layout).setOnClickListener(IllegalRecordActivity.this);
		findViewById(R.id.payment_layout).setOnClickListener(IllegalRecordActivity.this);
		
		illDoLayout =(LinearLayout) findViewById(R.id.illegal_do_layout);
		illNotDoLayout =(LinearLayout) findViewById(R.id.illegal_not_do_layout);
		illNonPaymentLayout =(LinearLayout) findViewById(R.id.illegal_non_payment_layout);
		illPaymentReadyLayout =(LinearLayout) findViewById(R.id.illegal_payment_already_layout);
		allowFirst =(ImageView) findViewById(R.id.allow_first);
		allowSecond =(ImageView) findViewById(R.id.allow_second);
		allowThird =(ImageView) findViewById(R.id.allow_third);
		allowFouth =(ImageView) findViewById(R.id.allow_fouth);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;
		case R.id.right_view:
			finish();
			break;
		case R.id.can_cl_layout:
			// Only GONE counts as collapsed: a section that is VISIBLE or INVISIBLE is set to GONE
			// with the jian01 arrow, so the arrow ends in step with the section.
			if(illDoLayout.getVisibility()==View.GONE){
				illDoLayout.setVisibility(View.VISIBLE);
				allowFirst.setBackgroundResource(R.drawable.jian02);
			}else{
				illDoLayout.setVisibility(View.GONE);
				allowFirst.setBackgroundResource(R.drawable.jian01);
			}
			break;
		case R.id.can_not_cl_layout:
			if(illNotDoLayout.getVisibility()==View.GONE){
				illNotDoLayout.setVisibility(View.VISIBLE);
				allowSecond.setBackgroundResource(R.drawable.jian02);
			}else{
				illNotDoLayout.setVisibility(View.GONE);
				allowSecond.setBackgroundResource(R.drawable.jian01);
			}
			break;
		case R.id.payment_not_layout:
			if(illNonPaymentLayout.getVisibility()==View.GONE){
				illNonPaymentLayout.setVisibility(View.VISIBLE);
				allowThird.setBackgroundResource(R.drawable.jian02);
			}else{
				illNonPaymentLayout.setVisibility(View.GONE);
				allowThird.setBackgroundResource(R.drawable.jian01);
			}
			break;
		case R.id.payment_layout:
			if(illPaymentReadyLayout.getVisibility()==View.GONE){
				illPaymentReadyLayout.setVisibility(View.VISIBLE);
				allowFouth.setBackgroundResource(R.drawable.jian02);
			}else{
				illPaymentReadyLayout.setVisibility(View.GONE);
				allowFouth.setBackgroundResource(R.drawable.jian01);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Appends a numbered row and a divider image for each record, then one "more" row, without
	 * clearing the layout first; a list of 4 therefore adds 9 children, and a second call would
	 * add them again.
	 */
	private void  setView(LinearLayout layout,List<IllegalRecordVO> list,int flag){
		LayoutInflater inflater =LayoutInflater.from(context);
		for (int i = 0; i < list.size(); i++) {
			// With a null parent, the layout parameters declared on the row's root in XML are not
			// applied.
			View v = inflater.inflate(R.layout.illegal_record_item_ayout, null);
			TextView numberView = (TextView) v.findViewById(R.id.number_view);
			ImageView iv =new ImageView(context);
			iv.setBackgroundResource(R.drawable.home_item_line);
			layout.addView(v);
			layout.addView(iv);
			// Shows the 1-based position rather than any field of the record.
			numberView.setText((i+1)+"");
			// A flag outside 1 to 4 leaves the badge with the background defined in the layout.
			switch (flag) {
			case 1:
				numberView.setBackgroundResource(R.drawable.illeagal_first_bg);
				break;
			case 2:
				numberView.setBackgroundResource(R.drawable.illeagal_second_bg);
				break;
			case 3:
				numberView.setBackgroundResource(R.drawable.illeagal_third_bg);
				break;
			case 4:
				numberView.setBackgroundResource(R.drawable.illeagal_fouth_bg);
				break;
			}
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent("activity.police.internethandleactivity");
					startActivity(intent);
				}
			});
		}
		View moreV = inflater.inflate(R.layout.more_item_ayout, null);
		// Only the first section's "more" row responds to taps; the other three show it but have
		// no listener.
		if(flag==1){
		moreV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent("activity.police.illeagelrecoredmoreactivity");
				startActivity(intent);
			}
		});
		}
		layout.addView(moreV);
	}
	
	
}
