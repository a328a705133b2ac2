/* Stand-in for xUtils 2.x (not served by any registry): error passed to RequestCallBack.onFailure when a request fails. Written for this app from its callers. */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	public HttpException(String message) {
		super(message);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
