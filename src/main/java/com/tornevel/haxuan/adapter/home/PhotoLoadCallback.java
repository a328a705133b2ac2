/*
 * Receives xUtils bitmap load results for one grid cell and puts a blurred copy of each loaded
 * bitmap into that cell's photo view. A failed load changes nothing.
 */
package com.tornevel.haxuan.adapter.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tornevel.haxuan.util.ImageUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class PhotoLoadCallback extends BitmapLoadCallBack<View> {

	final PhotoGridAdapter adapter;
	private final PhotoHolder holder;

	PhotoLoadCallback(PhotoGridAdapter adapter, PhotoHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom loadedFrom) {
		
		// The blur amount scales with width: a 400-pixel-wide bitmap gives 400/10 = 40, and
		// integer division gives 0 for widths under 10.
		Bitmap result = ImageUtils.blurBitmap(bitmap, bitmap.getWidth()/10);
		// The holder's own view is set rather than the container argument.
		holder.photo.setImageBitmap(result);
	}

	@Override
	public void onLoadFailed(View container, String uri, Drawable drawable) {

	}

}
