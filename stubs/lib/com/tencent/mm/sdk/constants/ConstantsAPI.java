/* Stand-in for the WeChat SDK (not served by any registry): request/response type codes. Written for this app from its callers. */
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
	public static final int COMMAND_PAY_BY_WX = 5;

	private ConstantsAPI() {
	}
}
