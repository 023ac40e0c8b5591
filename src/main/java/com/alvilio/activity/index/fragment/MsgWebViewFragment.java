package com.alvilio.activity.index.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvilio.R;

/**
 * Home tab 2: the messages web page (msg_web_view_layout). The code names no address for it.
 */
public class MsgWebViewFragment extends Fragment {

	public static MsgWebViewFragment newInstance() {
		return new MsgWebViewFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.msg_web_view_layout, null);
	}
}
