/* Stand-in for xUtils 2.x (not served by any registry): result of a finished request (the body text or the downloaded File). Written for this app from its callers. */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
	public final T result;

	ResponseInfo(T result) {
		this.result = result;
	}
}
