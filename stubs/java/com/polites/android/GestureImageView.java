/*
 * Stand-in for the gesture-imageview library's view, which no registry serves: an ImageView that
 * layouts can name, without the pinch zoom.
 */
package com.polites.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureImageView extends ImageView {

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
