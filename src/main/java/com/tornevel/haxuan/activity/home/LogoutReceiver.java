/*
 * Finishes the home page on any broadcast it receives; the intent is not inspected, so which
 * broadcasts arrive depends on how the receiver is registered.
 */
package com.tornevel.haxuan.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 注销广播: closes the personal centre when the user logs out.
 */
class LogoutReceiver extends BroadcastReceiver {
	final HomeActivity activity;

	LogoutReceiver(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
