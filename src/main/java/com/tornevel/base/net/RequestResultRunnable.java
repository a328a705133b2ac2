/*
 * Success path: handleResponse gets the raw answer text, then onFinish runs, so finish always
 * follows the handled result.
 */
package com.tornevel.base.net;

class RequestResultRunnable implements Runnable {
	private final ResponseHandler handler;
	private final String result;

	RequestResultRunnable(ResponseHandler handler, String result) {
		this.handler = handler;
		this.result = result;
	}

	@Override
	public void run() {
		handler.handleResponse(result);
		handler.onFinish();
	}
}
