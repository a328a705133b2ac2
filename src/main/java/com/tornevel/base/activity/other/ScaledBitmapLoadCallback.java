/*
 * Resizes a loaded bitmap to the screen width and a height of that width times ratio, then shows
 * it in PicActivity's image view; failed loads are ignored.
 */
package com.tornevel.base.activity.other;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tornevel.haxuan.util.ImageUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

/**
 * 压缩图片，调整图片尺寸的Callback
 */
class ScaledBitmapLoadCallback extends BitmapLoadCallBack<View> {

	final PicActivity activity;
	/**
	 * Height-to-width factor: with a 1080-pixel-wide screen and ratio 0.75, the bitmap is resized
	 * to 1080 by 810.
	 */
	private final double ratio;

	ScaledBitmapLoadCallback(PicActivity picActivity, double ratio) {
		activity = picActivity;
		this.ratio = ratio;

	}

	@Override
	public void onLoadCompleted(View view, String uri, Bitmap bitmap,
			BitmapDisplayConfig config, BitmapLoadFrom callback) {
		bitmap = ImageUtils.resize(bitmap, activity.displayMetrics.widthPixels,
				(int) (activity.displayMetrics.widthPixels * ratio));
		// Sets the activity's image view, not the view passed in by the loader.
		activity.imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadFailed(View view, String uri, Drawable failDrawable) {
	}
}
