package com.alvilio.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Image helpers.
 */
public class ImgUtil {

	/**
	 * Options for ImageLoader: defaultRes stands in while loading, for an empty url and on failure;
	 * images are kept in the memory and the disc cache.
	 */
	public static DisplayImageOptions getOptions(int defaultRes) {
		return new DisplayImageOptions.Builder()
				.showStubImage(defaultRes)
				.showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
	}

	/**
	 * The bitmap scaled to width x height.
	 */
	@SuppressWarnings("deprecation")
	public static Drawable resizeImage(Bitmap bitmap, int width, int height) {
		return new BitmapDrawable(Bitmap.createScaledBitmap(bitmap, width, height, true));
	}
}
