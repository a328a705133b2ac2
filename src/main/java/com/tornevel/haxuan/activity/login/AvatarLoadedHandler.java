/*
 * Starts a new thread running saveAvatarRunnable on any message, but only once LoginActivity's
 * avatar is set, so saving stays off the message thread.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Handler;
import android.os.Message;

/**
 * 第三方头像载入后保存头像
 */
class AvatarLoadedHandler extends Handler {
	final LoginActivity activity;

	AvatarLoadedHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.avatar != null) {
			new Thread(activity.saveAvatarRunnable).start();
		}
	}
}
