/*
 * Displays one full-screen picture from a drawable resource ID inside a GestureImageView.
 * newInstance stores the ID in the fragment's arguments, and onCreateView reads it back and sets
 * it as the view's background. A separate image-loading listener toggles the picture's visibility
 * as a load starts, fails or completes, and closes the host activity if a load is cancelled.
 */
package com.alvilio.activity.left;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.alvilio.R;
import com.alvilio.util.MsgUtil;
import com.polites.android.GestureImageView;

public class PicFragment extends Fragment{
	private GestureImageView picView;
	/**
	 * The ID goes into the arguments bundle rather than a field because Android restores arguments
	 * when it recreates a fragment, so the picture survives that recreation.
	 */
	static PicFragment newInstance(int picResId) {
        PicFragment newFragment = new PicFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("picPath", picResId);
        newFragment.setArguments(bundle);

        return newFragment;
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		int picResId = getArguments().getInt("picPath");
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.pic_layout, null);
		picView= (GestureImageView) v.findViewById(R.id.picView);
		
		picView.setBackgroundResource(picResId);
		
		return v;
	}

	/**
	 * Every callback returns early once the host activity is finishing; a started load hides the
	 * picture, and both failure and completion make it visible again.
	 */
	SimpleImageLoadingListener loadListener = new SimpleImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri,
                View view) {
            if (getActivity().isFinishing()) {
                return ;
            }
            setProgress(0);
            picView.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingFailed(String imageUri,
                View view, FailReason failReason) {
            if (getActivity().isFinishing()) {
                return ;
            }
            picView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadingComplete(String imageUri,
                View view, Bitmap loadedImage) {
            if (getActivity().isFinishing()) {
                return ;
            }
            picView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadingCancelled(String imageUri,
                View view) {
            if (getActivity().isFinishing()) {
                return ;
            }
            // Cancellation shows a toast and then finishes the host activity, ending the preview.
            MsgUtil.toast(getActivity(), "取消预览");
            getActivity().finish();
        }
    };
	private void setProgress(int i){
		
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        this.picView = null;
    }
	
	
	
	
}
