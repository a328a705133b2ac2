/*
 * Posts only the start stage; onFinish comes from the result, failure and error runnables.
 */
package com.tornevel.base.net;

class RequestStartRunnable implements Runnable {
	private final ResponseHandler handler;

	RequestStartRunnable(ResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.onStart();
	}
}
