/* Stand-in for the Umeng social SDK (not served by any registry): hands out one share service per descriptor. Written for this app from its callers. */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
	private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();
	private static boolean shareResultForTest;

	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		UMSocialService service = services.get(descriptor);
		if (service == null) {
			service = new UMSocialService();
			services.put(descriptor, service);
		}
		return service;
	}

	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return getUMSocialService(descriptor);
	}

	/** For tests only: true makes every share report status 200 (shared); the default false reports 40000. */
	public static void setShareResultForTest(boolean shared) {
		shareResultForTest = shared;
	}

	/** For tests only: the value last given to setShareResultForTest. */
	public static boolean getShareResultForTest() {
		return shareResultForTest;
	}
}
