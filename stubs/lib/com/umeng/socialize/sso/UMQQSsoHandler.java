/* Stand-in for the Umeng social SDK (not served by any registry): QQ platform registration; registers nothing. Written for this app from its callers. */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler {
	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
	}

	public void addToSocialSDK() {
	}
}
