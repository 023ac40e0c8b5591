/*
 * Hands a ViewPager its pages straight from the list passed to the constructor: the page count is
 * the list size, and page i is element i.
 */
package com.alvilio.activity.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one fragment each, in list order.
 */
public class FragPagerAdapter extends FragmentPagerAdapter {
	/**
	 * The caller's list is stored as given. getItem and getCount read it on every call, so a
	 * position past its end throws from ArrayList.get.
	 */
	private ArrayList<Fragment> fragments;

	public FragPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
