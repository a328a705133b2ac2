/* Stand-in for xUtils 2.x (not served by any registry): display settings of a BitmapUtils (max decode size, loading and load-failed images). Written for this app from its callers. */
package com.lidroid.xutils.bitmap;

import android.graphics.drawable.Drawable;

public class BitmapDisplayConfig {
	public int bitmapMaxWidth;
	public int bitmapMaxHeight;
	public Drawable loadingDrawable;
	public Drawable loadFailedDrawable;
}
