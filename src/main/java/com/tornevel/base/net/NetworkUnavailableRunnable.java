/*
 * Uses the application instance as the toast's context, so the message does not depend on any page
 * still being open; it is shown for the long duration.
 */
package com.tornevel.base.net;

import android.widget.Toast;

import com.tornevel.base.common.BaseApplication;

/**
 * Tells the user, on the UI thread, that a multipart post was not sent for lack of a network.
 */
class NetworkUnavailableRunnable implements Runnable {
	@Override
	public void run() {
		Toast.makeText(BaseApplication.getInstance(), "请打开网络！", Toast.LENGTH_LONG).show();
	}
}
