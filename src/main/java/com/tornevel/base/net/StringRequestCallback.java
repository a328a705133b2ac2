/*
 * Adapts xUtils string request callbacks to a ResponseHandler. The start is forwarded, a success
 * body goes to handleResponse, and a failure becomes onError with a fixed message; both outcomes
 * end with onFinish.
 */
package com.tornevel.base.net;

import com.tornevel.base.util.Logger;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 请求返回结果处理器
 * 
 */
class StringRequestCallback extends RequestCallBack<String> {
	private final ResponseHandler handler;

	StringRequestCallback(ResponseHandler responseHandler) {
		handler = responseHandler;
	}

	@Override
	public void onStart() {
		handler.onStart();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Logger.logError("请求失败:", msg);
		// The handler sees only this generic text, while the xUtils message is only logged.
		handler.onError("请求失败！");
		handler.onFinish();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Logger.logError("result", responseInfo.result);
		handler.handleResponse(responseInfo.result);
		handler.onFinish();
	}
}
