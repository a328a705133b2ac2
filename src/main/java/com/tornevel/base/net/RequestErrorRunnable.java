/*
 * Calls onError and then onFinish in the same run, so the finish stage always follows the error
 * report.
 */
package com.tornevel.base.net;

/**
 * The request could not be sent or read; msg is the exception's message.
 */
class RequestErrorRunnable implements Runnable {
	private final ResponseHandler handler;
	private final String msg;

	RequestErrorRunnable(ResponseHandler handler, String msg) {
		this.handler = handler;
		this.msg = msg;
	}

	@Override
	public void run() {
		handler.onError(msg);
		handler.onFinish();
	}
}
