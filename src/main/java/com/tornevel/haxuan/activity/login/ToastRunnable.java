/*
 * Shows one short toast, first cancelling any toast still held in the shared UiUtils.toast field.
 * This makes a new message replace the old one instead of queueing behind it.
 */
package com.tornevel.haxuan.activity.login;

import android.app.Activity;
import android.widget.Toast;

/**
 * Toast显示
 */
class ToastRunnable implements Runnable {
	private final Activity activity;
	private final String message;

	ToastRunnable(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (UiUtils.toast != null) {
			UiUtils.toast.cancel();
			UiUtils.toast = null;
		}
		// Keeping the new toast in the shared field lets the next run cancel it.
		UiUtils.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		UiUtils.toast.show();
	}
}
