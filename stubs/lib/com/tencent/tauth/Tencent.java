/* Stand-in for the Tencent QQ SDK (not served by any registry): QQ sign-in is not available, so a login answers "cancelled"
 * (IUiListener.onCancel() on the main thread). Written for this app from its callers. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
	private Tencent() {
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void loginWithOEM(Activity activity, String scope, final IUiListener listener, String registerChannel,
			String installChannel, String businessId) {
		if (listener == null) {
			return;
		}
		// Always answers onCancel without any sign-in screen, where the SDK starts QQ login.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onCancel();
			}
		});
	}

	/** No QQ screen is ever started, so there is no result to take. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
