/* Stand-in for the Umeng social SDK (not served by any registry): WeChat platform registration; registers nothing. Written for this app from its callers. */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {
	public UMWXHandler(Context context, String appId) {
	}

	public UMWXHandler(Context context, String appId, String appSecret) {
	}

	public void setToCircle(boolean toCircle) {
	}

	public void addToSocialSDK() {
	}
}
