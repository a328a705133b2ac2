package com.tornevel.haxuan.activity.login;

import android.os.Handler;
import android.os.Message;

/**
 * 第三方头像载入后保存头像
 */
class TimeoutHandler extends Handler {
	final LoginActivity activity;

	TimeoutHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.avatar != null) {
			new Thread(activity.loginRunnable).start();
		}
	}
}
