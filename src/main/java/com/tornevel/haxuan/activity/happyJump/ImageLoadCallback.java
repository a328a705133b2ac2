/*
 * Scales a loaded poster bitmap to the container's width, keeping its aspect ratio, and sets it on
 * the apply screen's poster image. Failed loads get no handling here beyond what the loader itself
 * does.
 */
package com.tornevel.haxuan.activity.happyJump;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tornevel.haxuan.util.ImageUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class ImageLoadCallback extends BitmapLoadCallBack<View>{

	final EventDetailCallback callback;

	ImageLoadCallback(EventDetailCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onLoadCompleted(View container, final String url, Bitmap bitmap,
			BitmapDisplayConfig loadOptions, BitmapLoadFrom from) {
		// 按容器宽度等比缩放
		int originalWidth = bitmap.getWidth();
		int originalHeight = bitmap.getHeight();
		int targetWidth = container.getWidth();
		// The height keeps the ratio. For example, a 600x400 bitmap in a 300-wide container gives
		// 300 * 400 / 600 = 200. The 1.0 forces floating-point maths before the cast to int
		// truncates.
		int targetHeight = (int) (targetWidth * 1.0 * originalHeight
				/ originalWidth);
		Bitmap newBitmap = ImageUtils.resize(bitmap,
				targetWidth, targetHeight);
		callback.activity.posterImage.setImageBitmap(newBitmap);
	}

	@Override
	public void onLoadFailed(View container, String url, Drawable drawable) {
		
	}
	
}
