/*
 * Stage callbacks; the runnables in this package always call onFinish right after handleResponse
 * or onError, never after onStart.
 */
package com.tornevel.base.net;

/**
 * Receives the stages of a request sent through HttpHelper: start, the answer's text or an error,
 * then finish. onCancel replaces them all when there is no network.
 */
public interface ResponseHandler {
	void onStart();

	void onCancel();

	void onError(String msg);

	void onFinish();

	void handleResponse(String result);
}
