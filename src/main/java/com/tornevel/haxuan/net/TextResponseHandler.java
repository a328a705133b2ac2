/*
 * Base callback for requests that have no page: the lifecycle hooks do nothing, and handleResponse
 * runs the JSON success check and hands only the message to onFailure. Subclasses such as
 * StartPicCallback, through CommonLogRequest, override onSuccess. Failures and errors are logged
 * through AppLogger.
 */
package com.tornevel.haxuan.net;

import android.text.TextUtils;

import com.tornevel.haxuan.util.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A callback with no page: onSuccess gets the answer's text, onFailure the message of an answer
 * that failed, onError the message of a request that could not be made. The defaults only log.
 */
public class TextResponseHandler implements HttpCallback {

	@Override
	public void onStart() {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void handleResponse(String result) {
		onResponse(result);
	}

	/**
	 * The answer fails when "success" is false or "errorMessage" is set; "msg" says why.
	 */
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			// For example, {"success":true,"errorMessage":"x"} fails even though success is true.
			if (json.optBoolean("success", true) && TextUtils.isEmpty(json.optString("errorMessage"))) {
				onSuccess(response);
			} else {
				onFailure(json.optString("msg", "服务器繁忙，请稍后再试！"));
			}
		} catch (JSONException e) {
			// Text that is not a JSON object ends in onFailure with a fixed parse-error message,
			// so onSuccess never sees it.
			onFailure("服务器返回数据出错！");
		}
	}

	public void onSuccess(String response) {
	}

	public void onFailure(String msg) {
		AppLogger.logError("request failed", msg);
	}

	@Override
	public void onError(String msg) {
		AppLogger.logError("request error", msg);
	}

	@Override
	public void onFinish() {
	}
}
