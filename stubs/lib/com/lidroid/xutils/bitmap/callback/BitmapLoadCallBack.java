/* Stand-in for xUtils 2.x (not served by any registry): receives the outcome of a BitmapUtils.display call on the main thread. Written for this app from its callers. */
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public abstract class BitmapLoadCallBack<T extends View> {

	public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
			BitmapLoadFrom from);

	/** drawable is the configured load-failed image, or null. */
	public abstract void onLoadFailed(T container, String uri, Drawable drawable);

	/** Shows drawable as the image of an ImageView, or as the background of any other view. */
	@SuppressWarnings("deprecation")
	public void setDrawable(T container, Drawable drawable) {
		if (container instanceof ImageView) {
			((ImageView) container).setImageDrawable(drawable);
		} else {
			container.setBackgroundDrawable(drawable);
		}
	}
}
