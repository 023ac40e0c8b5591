/*
 * Shows a swipeable set of seven guide pictures in a ViewPager, one PicFragment per drawable, with
 * a row of dot indicators in tipLayout that marks the current page. The indicators are drawn for
 * page 0 at creation and redrawn from onPageSelected whenever a new page is selected.
 */
package com.alvilio.activity.left;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvilio.R;
import com.alvilio.activity.base.BaseActivity;
import com.alvilio.activity.common.FragPagerAdapter;

import java.util.ArrayList;

public class PicActivity extends BaseActivity{
	private LinearLayout tipLayout;
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        this.tipLayout = null;
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic);
		tipLayout = (LinearLayout) findViewById(R.id.pic_tip_layout);
		
		ViewPager picPager = (ViewPager) findViewById(R.id.picPager);
		
        ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();
        //图片
        final int[] picArr = new int[]{R.drawable.new_hand_1, R.drawable.new_hand_2, R.drawable.new_hand_3,
                R.drawable.new_hand_4, R.drawable.new_hand_5, R.drawable.new_hand_6,R.drawable.new_hand_7};
        // Fragments are added in array order, so pager position i shows picArr[i], and the number
        // of indicators equals the array length.
        for (int pic : picArr) {
            fragmentsList.add(PicFragment.newInstance(pic));
        }
        
        showTips(0,picArr.length);
		
		FragPagerAdapter adapter = new FragPagerAdapter(getSupportFragmentManager(),fragmentsList);
		picPager.setAdapter(adapter);
		
		picPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int position) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				showTips(position, picArr.length);
			}
		});
	}
	private void showTips(int curr, int size) {
        // Rebuilds the indicators from scratch: every old dot is removed, then size new ones are
        // added, each with a 10 pixel left margin, and only the dot at index curr gets the chosen
        // background. For curr 2 and size 7, the third of seven dots is highlighted.
        tipLayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(ctx);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 0, 0);
            imageView.setLayoutParams(params);
            if (curr == i) {
                imageView.setBackgroundResource(R.drawable.index_ad_choose_tip);
            } else {
                imageView.setBackgroundResource(R.drawable.index_ad_tip);
            }
            tipLayout.addView(imageView);
        }
    }

	@Override
	public void onLoginChanged() {
		
	}
	
	
	
}
