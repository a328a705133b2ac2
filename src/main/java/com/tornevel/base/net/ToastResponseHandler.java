/*
 * ResponseHandler that shows a short toast with the server message when a JSON response reports
 * failure or cannot be parsed. Otherwise it calls an empty onSuccess that subclasses override.
 */
package com.tornevel.base.net;

import android.text.TextUtils;
import android.widget.Toast;

import com.tornevel.base.common.BaseApplication;
import com.tornevel.base.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ToastResponseHandler implements ResponseHandler {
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
		// The application context lets this work without an activity.
		Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void handleResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// A missing success counts as true. Even so, {"success":true,"errorMessage":"x"} goes
			// to onError, which shows msg or the default busy text.
			boolean success = json.optBoolean("success", true);
			String errorMessage = json.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				onSuccess(result);
			} else {
				String msg = json.optString("msg", "服务器繁忙，请稍后再试！");
				onError(msg);
			}
		} catch (JSONException e) {
			onError("服务器返回数据出错！");
			Logger.logError("解析失败", e.getMessage());
		}
	}
}
