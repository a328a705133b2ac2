/* Stand-in for Umeng analytics (not served by any registry): records nothing. Written for this app from its callers. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	/**
	 * Empty; Umeng records session statistics.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
