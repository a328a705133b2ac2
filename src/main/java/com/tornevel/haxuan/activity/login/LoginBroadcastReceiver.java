/*
 * Finishes the activity it was built with whenever it receives a broadcast, whatever the intent
 * holds.
 */
package com.tornevel.haxuan.activity.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到登录广播后关闭页面
 */
class LoginBroadcastReceiver extends BroadcastReceiver {
	final Activity activity;

	LoginBroadcastReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
