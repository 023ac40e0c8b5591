/*
 * Draws a new four-character code on a 120 by 48 white bitmap, each character in a random dark
 * colour. The text is kept so callers can compare input against getCode, which returns the code
 * from the latest drawing.
 */
package com.alvilio.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 本地验证码：createBitmap 生成新的随机码并画成图片，getCode 取最近一次的码
 */
public class Code {

	private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

	private static Code code;

	private Random random = new Random();

	private String text;

	/**
	 * Lazily created and not synchronized; all callers share this one instance, so each
	 * createBitmap replaces the code for everyone.
	 */
	public static Code getInstance() {
		if (code == null) {
			code = new Code();
		}
		return code;
	}

	public Bitmap createBitmap() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		text = sb.toString();
		Bitmap bitmap = Bitmap.createBitmap(120, 48, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setTextSize(32);
		paint.setFakeBoldText(true);
		for (int i = 0; i < text.length(); i++) {
			// Each colour channel is 0 to 149, which keeps the text darker than the white
			// background.
			paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
			// Characters sit 28 px apart starting at x=8, so the fourth starts at 8+3*28=92; the
			// baseline is y=36 of 48.
			canvas.drawText(text.substring(i, i + 1), 8 + i * 28, 36, paint);
		}
		return bitmap;
	}

	/**
	 * Returns null until createBitmap has run once.
	 */
	public String getCode() {
		return text;
	}
}
