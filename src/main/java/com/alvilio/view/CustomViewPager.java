/*
 * A ViewPager that lets horizontal scroll views inside its pages scroll on their own. Given a home
 * layout, it also stops that layout from taking over touch gestures while a finger is down on the
 * pager.
 */
package com.alvilio.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class CustomViewPager extends ViewPager {

	private LinearLayout homeLayout;

	public LinearLayout getHomeLayout() {
		return homeLayout;
	}

	public void setHomeLayout(LinearLayout homeLayout) {
		this.homeLayout = homeLayout;
	}

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		// Reporting any HorizontalScrollView as scrollable makes the pager leave horizontal drags
		// over it to that child instead of changing page.
		if (v instanceof HorizontalScrollView) {
			return true;
		}
		return super.canScroll(v, checkV, dx, x, y);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (homeLayout != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 外层容器控件，禁止其拦截触摸事件
				homeLayout.requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Up and cancel lift the block so the outer layout can intercept later gestures
				// again.
				homeLayout.requestDisallowInterceptTouchEvent(false);
				break;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
