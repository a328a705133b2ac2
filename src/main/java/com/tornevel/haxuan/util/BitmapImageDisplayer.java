/*
 * Image-loading callback for the xUtils bitmap loader that shows loaded images with rounded
 * corners and falls back to the supplied drawable when loading fails.
 */
package com.tornevel.haxuan.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public class BitmapImageDisplayer extends BitmapLoadCallBack<ImageView> {

	@Override
	public void onLoadCompleted(ImageView view, String uri, Bitmap bitmap,
			BitmapDisplayConfig loadedFrom, BitmapLoadFrom options) {
		// The corner radius is a tenth of the width, for example 20 for a bitmap 200 pixels wide.
		int tempDim = bitmap.getWidth() / 10; 
		view.setImageBitmap(ImageUtils.toRoundCorner(bitmap, tempDim));
	}

	@Override
	public void onLoadFailed(ImageView view, String uri, Drawable drawable) {
		setDrawable(view, drawable);
	}
	
}
