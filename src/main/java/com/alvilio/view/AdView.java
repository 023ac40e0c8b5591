/*
 * Shows a list of ads as a swipeable image carousel that advances on its own, with a row of
 * indicator dots. showAd builds one image view per ad in the flipper and starts a five-second
 * timer when there are at least two ads; each tick advances one slide and reschedules itself
 * unless paused. Touches go through a GestureDetector, where horizontal flings move forward or
 * back and restart the timer, and a tap opens the current ad. The ads list order, the flipper's
 * child index and the dot row must stay in step.
 */
package com.alvilio.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvilio.R;
import com.alvilio.http.response.AdVO;
import com.alvilio.util.ImgUtil;

import java.util.List;

public class AdView extends RelativeLayout implements OnGestureListener{
	private ViewFlipper flipper;
	private LinearLayout tipLayout;
	private Context ctx;
	private List<AdVO> ads=null;
	private GestureDetector detector;
	private int horizontalMinDistance = 20; 
	private int minVelocity = 0; 
	private Handler handler;
	private boolean isPause=false;
	
	public boolean isPause() {
		return isPause;
	}

	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	/**
	 * Because each run reposts itself, the carousel keeps going until reset removes the pending
	 * post or isPause is true when it tries to reschedule.
	 */
	Runnable timeThread=new Runnable() { 
		 public void run() { 
			 next();
			 timeShow();
		 } 
	}; 
	
	public AdView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		this.ctx=ctx;
		LayoutInflater.from(ctx).inflate(R.layout.common_ad_layout, this, true);
		flipper=(ViewFlipper)findViewById(R.id.ad_flipper);
		tipLayout=(LinearLayout)findViewById(R.id.ad_tip_layout);
		detector = new GestureDetector(this);
		handler=new Handler();
	}
	
	/**
	 * 显示广告信息
	 * @param ads
	 */
	public void showAd(List<AdVO> ads,int res){
		// Null or empty input leaves the current slides and timer untouched.
		if(ads==null||ads.size()==0){
			return;
		}
		this.ads=ads;
		setBackgroundResource(0);
		flipper.removeAllViews();
		tipLayout.removeAllViews();
		int size=ads.size();
		for(int i=0;i<size;i++){
			ImageView imageView=new ImageView(ctx);
			imageView.setScaleType(ScaleType.FIT_XY);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			AdVO ad= ads.get(i);
			ImageLoader.getInstance().displayImage(ad.getImage(),imageView,ImgUtil.getOptions(res));
			flipper.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// Each pass adds one dot with the first one highlighted, so n ads end with n dots. A
			// single ad hides the dot row instead.
			if(ads.size()>1){
				showTips(0, i);
			}else{
				tipLayout.setVisibility(View.GONE);
			}
		}
		if(size>1){
		   timeShow();
		}
	}
	
	private void  timeShow(){
		if(!isPause){
  		   handler.postDelayed(timeThread, 5000);
		}
	}
	
	/**
	 * 重置
	 */
	public void reset(){
		if(handler!=null){
			handler.removeCallbacks(timeThread);
		}
	}
	
	private void showTips(int curr,int position){
		ImageView imageView=new ImageView(ctx);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(10, 0, 0, 0);
		imageView.setLayoutParams(params);
		if(curr==position){
			imageView.setBackgroundResource(R.drawable.index_ad_tip1);
		}else{
			imageView.setBackgroundResource(R.drawable.index_ad_tip2);
		}
		tipLayout.addView(imageView);
	}
	
	/**
	 * 刷新轮播提示信息
	 * @param offset
	 */
	private void refreshTips(int offset){
		tipLayout.removeAllViews();
		int len=ads.size();
		// Works out the slide about to be shown and wraps it around. For example, with 3 ads,
		// index 2 plus offset 1 gives 3, which wraps to 0, and index 0 minus 1 wraps to 2. This
		// matches the flipper's own wraparound, so the dots agree with the slide after showNext or
		// showPrevious.
		int curr=flipper.getDisplayedChild()+offset;
		if(curr<0){
			curr=len-1;
		}
		if(curr>=len){
			curr=0;
		}
		for(int i=0;i<ads.size();i++){
			showTips(curr, i);
		}
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	/**
	 * 向左滑动
	 */
	private void next(){
		refreshTips(1);
		flipper.setInAnimation(AnimationUtils.loadAnimation(ctx,R.anim.push_left_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(ctx,R.anim.push_left_out));
		flipper.showNext();
	}
	
	/**
	 * 向右滑动
	 */
	private void previous(){
		refreshTips(-1);
		flipper.setInAnimation(AnimationUtils.loadAnimation(ctx,R.anim.push_right_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(ctx,R.anim.push_right_out));
		flipper.showPrevious();
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if(ads==null||ads.size()<=1){
			return false;
		}
		// The timer is cancelled and reposted so that a manual swipe gets a full five seconds
		// before the next automatic advance.
		if(handler!=null){
			handler.removeCallbacks(timeThread);
			timeShow();
		}
		//向左滑动
		if (e1.getX() - e2.getX() > horizontalMinDistance&& Math.abs(velocityX) > minVelocity) {
				// Reached when the finger moved more than 20 pixels left. With minVelocity 0, only
				// an exactly zero horizontal speed is rejected.
				next();
				return true;
		}
		//向右滑动
		else if (e2.getX() - e1.getX() > horizontalMinDistance&& Math.abs(velocityX) > minVelocity) {
				   previous();
					  return true;
		}

		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true here makes onTouchEvent accept the down event, which is needed for the
		// rest of the gesture, and so flings and taps, to arrive.
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Mostly vertical scrolls let parents intercept, so an enclosing vertical scroller still
		// works. Horizontal scrolls block interception so the swipe stays with the carousel.
		if (Math.abs(distanceY) > Math.abs(distanceX)) {
			this.requestDisallowInterceptTouchEvent(false);
			return false;
		} else {
			this.requestDisallowInterceptTouchEvent(true);
			return true;
		}
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if(ads!=null&&ads.size()>0){
			int index=flipper.getDisplayedChild();
			// The displayed child index is a valid index into ads because showAd added one view
			// per ad in list order.
			AdVO ad=ads.get(index);
			adClick(ad);
		}
		return false;
	}
	
	/**
	 * 广告点击
	 * @param ad
	 */
	public void adClick(AdVO ad){
		// Failures, such as no activity handling the action, are caught and only printed.
		try {
			Intent intent=new Intent("activity.police.addetailactivity");
			Bundle bundle=new Bundle();
			bundle.putString("url", ad.getUrl());
			intent.putExtras(bundle);
			ctx.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
