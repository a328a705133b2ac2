/*
 * ResponseHandler with no UI that classifies a JSON response by its success flag and errorMessage
 * and only logs failures. onSuccess is empty, so subclasses override it to use results.
 */
package com.tornevel.base.net;

import android.text.TextUtils;

import com.tornevel.base.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单的请求Handler，只记录返回结果和失败信息
 * 
 */
public class LogOnlyResponseHandler implements ResponseHandler {

	@Override
	public void onStart() {

	}

	public void onSuccess(String result) {

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onError(String msg) {
		Logger.logError("请求失败", msg);
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void handleResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			boolean success = json.optBoolean("success", true);
			String errorMessage = json.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				onSuccess(result);
			} else {
				String msg = json.optString("msg", "服务器繁忙，请稍后再试！");
				onError(msg);
			}
		} catch (JSONException e) {
			// Parse failures also go through onError, so they are logged under the same tag as
			// server errors, followed by the parser's message.
			onError("服务器返回数据出错！");
			Logger.logError("解析失败", e.getMessage());
		}
	}
}
