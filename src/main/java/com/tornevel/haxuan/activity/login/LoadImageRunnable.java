/*
 * Downloads the third-party avatar from thirdAvatarUrl, decodes it into activity.avatar, and
 * signals avatarLoadedHandler with message 0. Any exception is caught and reported with a toast.
 */
package com.tornevel.haxuan.activity.login;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

/**
 * 加载用户头像
 */
class LoadImageRunnable implements Runnable {
	final LoginActivity activity;

	LoadImageRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String url = activity.thirdAvatarUrl;
			// Sets the file name SaveImageRunnable later uses when it writes the avatar.
			activity.avatarName = "temp.jpg";
			byte[] data = activity.downloadBytes(url);
			if (data != null)
				activity.avatar = BitmapFactory.decodeByteArray(data, 0, data.length);
			else {
				Toast.makeText(activity, "Image error!", Toast.LENGTH_LONG).show();
			}
			// Decodes the URL's stream again and overwrites the bitmap from the downloaded bytes.
			activity.avatar = BitmapFactory.decodeStream(activity.openStream(url));
			activity.avatarLoadedHandler.sendEmptyMessage(0);
			Log.d("RegistervalidateActivityNew", "set image ...");
		} catch (Exception e) {
			Toast.makeText(activity, "无法链接网络！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
}
