/* Stand-in for the Tencent QQ SDK (not served by any registry): without a QQ sign-in there is no user info, so the request answers
 * "cancelled" (IUiListener.onCancel() on the main thread). Written for this app from its callers. */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {
	public UserInfo(Context context, QQToken token) {
	}

	public void getUserInfo(final IUiListener listener) {
		if (listener == null) {
			return;
		}
		// Always onCancel; the SDK fetches the profile and calls onComplete.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onCancel();
			}
		});
	}
}
