/*
 * Reports third-party share progress to the user with long toasts: one when sharing starts and one
 * on completion. Only status code 200 counts as success, and any other code shows the try-later
 * message.
 */
package com.tornevel.base.activity.other;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 第三方分享结果响应
 */
class ShareResultListener implements SocializeListeners.SnsPostListener {

	final SnsUrlDetailActivity activity;

	ShareResultListener(SnsUrlDetailActivity snsurldetailactivity) {
		activity = snsurldetailactivity;

	}

	@Override
	public void onComplete(SHARE_MEDIA media, int code,
			SocializeEntity arg3) {
		if (code == 200) {
			Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "本次分享没有成功，请稍后再试",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onStart() {
		Toast.makeText(activity, "开始分享", Toast.LENGTH_LONG).show();
	}
}
