/* Stand-in for the WeChat SDK (not served by any registry): WeChat's answer to a request. errCode 0 is success, -2 cancelled. Written for this app from its callers. */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public int errCode;
	public String errStr;
	private final int type;

	public BaseResp(int type, int errCode, String errStr) {
		this.type = type;
		this.errCode = errCode;
		this.errStr = errStr;
	}

	/** One of the ConstantsAPI.COMMAND_* codes. */
	public int getType() {
		return type;
	}
}
