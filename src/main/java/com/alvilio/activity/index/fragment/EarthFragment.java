/*
 * A fragment whose view is inflated from earth_layout. newInstance sets no arguments, so every
 * instance starts out the same.
 */
package com.alvilio.activity.index.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvilio.R;

/**
 * Home tab 3: the map page (earth_layout).
 */
public class EarthFragment extends Fragment {

	public static EarthFragment newInstance() {
		return new EarthFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root, the layout's top-level layout_ attributes have no parent to apply to,
		// and container goes unused.
		return inflater.inflate(R.layout.earth_layout, null);
	}
}
