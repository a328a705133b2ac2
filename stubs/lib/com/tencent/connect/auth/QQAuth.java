/* Stand-in for the Tencent QQ SDK (not served by any registry): no QQ session ever exists. Written for this app from its callers. */
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
	private QQAuth() {
	}

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth();
	}

	public boolean isSessionValid() {
		// Always false, unlike the SDK's real session check.
		return false;
	}

	public QQToken getQQToken() {
		return new QQToken();
	}

	/** There is no session to end. */
	public void logout(Context context) {
	}
}
