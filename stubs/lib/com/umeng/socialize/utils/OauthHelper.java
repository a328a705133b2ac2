/* Stand-in for the Umeng social SDK (not served by any registry): no sign-in is ever done, so a platform counts as authorised only while a test has
 * made shares succeed (UMServiceFactory.setShareResultForTest(true)). Written for this app from its callers. */
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

public class OauthHelper {
	public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
		return platform != null && UMServiceFactory.getShareResultForTest();
	}
}
