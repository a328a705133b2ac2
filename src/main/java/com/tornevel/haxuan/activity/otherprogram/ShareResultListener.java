/*
 * Reports share progress as long toasts on the given H5Activity: a start message, then either
 * success or a try-later message.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 分享结果监听类
 */
class ShareResultListener implements SocializeListeners.SnsPostListener {
	final H5Activity activity;

	ShareResultListener(H5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Toast.makeText(activity, "开始分享", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
		// Only status code 200 counts as success; every other code shows the retry message.
		if (stCode == 200) {
			Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "本次分享没有成功，请稍后再试", Toast.LENGTH_LONG).show();
		}
	}
}
