/*
 * Reports a fixed error text rather than the status, then onFinish, the same order as the other
 * error path.
 */
package com.tornevel.base.net;

/**
 * The server answered with a status other than 200.
 */
class RequestFailedRunnable implements Runnable {
	private final ResponseHandler handler;

	RequestFailedRunnable(ResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.onError("请求失败！");
		handler.onFinish();
	}
}
