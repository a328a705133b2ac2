/*
 * xUtils bitmap callback that passes a loaded head icon to HomeActivity.showTransitionImage; a
 * failed load does nothing, so the view keeps what it showed before.
 */
package com.tornevel.haxuan.activity.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

/**
 * 头像加载回调: fades the loaded head icon in as a round picture.
 */
class HeadIconLoadCallback extends BitmapLoadCallBack<ImageView> {
	final HomeActivity activity;

	HeadIconLoadCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
			BitmapLoadFrom from) {
		// AvatarUploadCallback shows a newly uploaded picture through the same method.
		activity.showTransitionImage(container, bitmap);
	}

	@Override
	public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
	}
}
