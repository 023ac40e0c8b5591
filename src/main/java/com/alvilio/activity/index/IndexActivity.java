/*
 * Main screen: a ViewPager of four fragments (home, message web view, earth, search), four tab
 * views that switch pages, and a cursor image that slides under the selected tab. Page changes,
 * whether from swiping or from a tab click, go through onPageSelected, which animates the cursor.
 * The back key asks for confirmation before calling exit(), and open_view starts the person
 * screen.
 */
package com.alvilio.activity.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.activity.common.FragPagerAdapter;
import com.alvilio.activity.index.fragment.EarthFragment;
import com.alvilio.activity.index.fragment.HomePageFragment;
import com.alvilio.activity.index.fragment.MsgWebViewFragment;
import com.alvilio.activity.search.SearchFragment;
import com.alvilio.http.base.UIResponse;
import com.alvilio.http.handle.HttpCallback;
import com.alvilio.util.ImgUtil;
import com.alvilio.util.MsgUtil;
import com.alvilio.util.ScreenUtil;
import com.alvilio.view.ConfirmDialog;
import com.alvilio.view.ConfirmDialog.ConfirmListener;

import java.util.ArrayList;

public class IndexActivity extends BaseActivity implements OnClickListener,HttpCallback,ConfirmListener{

	/**
	 * currIndex is the tab the cursor sits under, bmpw the cursor bitmap's width in pixels, and
	 * offset the left margin that centres that width within a quarter of the screen.
	 */
	private int currIndex = 0,bmpw = 0,offset = 0;
	private ImageView cursor;
	/**
	 * Tab view ids in page order; tab i selects page i.
	 */
	private int tabs[] = new int[]{R.id.app_game_list_id,R.id.app_list_id,R.id.app_found_list_id,R.id.search_list_id};
	private ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();

	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.index_layout);
		this.initPage();
	}

	private void initPage()
	{
		// The cursor is set up first because startAnim needs bmpw and offset, computed there.
		initCursor();
		initViewPager();
	}

	private void initViewPager()
	{
		ViewPager vp = (ViewPager) this.findViewById(R.id.page);
		// The order of these adds fixes each fragment's page index, which must match the tab order
		// in tabs.
		fragmentsList.add(HomePageFragment.newInstance());
		fragmentsList.add(MsgWebViewFragment.newInstance());
		fragmentsList.add(EarthFragment.newInstance());
		fragmentsList.add(SearchFragment.newInstance());

		vp.setAdapter(new FragPagerAdapter(this.getSupportFragmentManager(),fragmentsList));
		vp.setOnPageChangeListener(new OnPageChangeListener()
		{

			public void onPageScrollStateChanged(int index) 
			{
			}
			public void onPageScrolled(int index, float offset,int offsetPx) 
			{
			}
			public void onPageSelected(int index) 
			{
				startAnim(index);
				changeSelectState(index);
			}
		});

		// A tab click only changes the page; the cursor then moves through onPageSelected.
		this.findViewById(tabs[0]).setOnClickListener(new MyOnClickListener(0,vp));	
		this.findViewById(tabs[1]).setOnClickListener(new MyOnClickListener(1,vp));
		this.findViewById(tabs[2]).setOnClickListener(new MyOnClickListener(2,vp));
		this.findViewById(tabs[3]).setOnClickListener(new MyOnClickListener(3,vp));

		this.findViewById(R.id.open_view).setOnClickListener(this);
	}

	private void startAnim(int i)
	{
		// Distance between neighbouring tab slots: with a 1080 px screen and a 120 px bitmap,
		// offset is (270 - 120) / 2 = 75, so one = 150 + 120 = 270, a quarter of the screen.
		int one = offset*2 + bmpw; 
		// Animates from the old slot to the new one, e.g. index 0 to 2 moves from 0 to 540 px;
		// currIndex is updated afterwards so the next animation starts where this one ends.
		Animation animation = new TranslateAnimation(currIndex*one, one*i, 0, 0);
		currIndex = i;
		// fillAfter keeps the cursor drawn at its end point, but the view's layout does not move,
		// which is why start positions are computed from currIndex.
		animation.setFillAfter(true);
		animation.setDuration(300);
		cursor.startAnimation(animation);
	}

	private void initCursor()
	{
		cursor = (ImageView) this.findViewById(R.id.cursor_view);
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.flow_viewpager_item_aim_line);
		bmpw=bitmap.getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Centres the unscaled bitmap width within one quarter of the screen width.
		offset = (screenW/4 - bmpw)/2;
		cursor.setBackgroundDrawable(ImgUtil.resizeImage(bitmap,ScreenUtil.getRelayWinWidth(dm)/4, bitmap.getHeight()));
		Matrix matrix = new Matrix();
		// Shifts the image by offset so the cursor starts centred under the first tab.
		matrix.postTranslate(offset, 0);
		cursor.setImageMatrix(matrix); // 设置动画初始位置
	}

	private void changeSelectState(int index){
	}

	@Override
	public void onLoginChanged() {
	}

	@Override
	public void onHttpSuccess(int backCode, UIResponse data) {
	}

	@Override
	public void onHttpError(int backCode, int respCode, String desc) {
		// isDestroy is inherited from BaseActivity; no toast is shown once it is set.
		if(!this.isDestroy){
			MsgUtil.toast(ctx, desc);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.open_view:
			intent = new Intent("activity.police.personactivity");
			startActivity(intent);
			// Uses activity_open as the enter animation and no exit animation.
			this.overridePendingTransition(R.anim.activity_open,0);
			break;
		}
	}

	/**
	 * 退出前弹出确认框
	 */
	@Override
	public void onBackPressed() {
		// Pressing back does not call super, so the screen stays open; only confirming the dialog
		// reaches onSubmit and exit().
		ConfirmDialog dlg = new ConfirmDialog(ctx,this,"您确定退出吗?",0);
		dlg.show();
	}

	@Override
	public void onSubmit(int backCode) {
		this.exit();		
	}

	@Override
	public void onCancel(int backCode) {
	}

	/**
	 * Switches the given pager to a fixed page index when its tab view is clicked.
	 */
	public class MyOnClickListener implements OnClickListener{  
		private int index=0;  
		private ViewPager mPager = null;
		public MyOnClickListener(int i,ViewPager mPager){  
			this.index=i;  
			this.mPager = mPager;
		}  
		public void onClick(View v) {  
			mPager.setCurrentItem(index);  
		}  

	};  

}
