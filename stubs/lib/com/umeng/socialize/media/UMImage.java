/* Stand-in for the Umeng social SDK (not served by any registry): an image to share, from a URL or a bitmap. Written for this app from its callers. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
	/**
	 * Unlike the SDK, keeps nothing.
	 */
	public UMImage(Context context, String url) {
	}

	public UMImage(Context context, Bitmap bitmap) {
	}
}
