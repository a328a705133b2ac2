/*
 * ResponseHandler that shows the Request helper's loading dialog while a request runs and cancels
 * it on finish. Responses are split by the JSON success flag and errorMessage into onSuccess, or
 * into onError, which shows a toast.
 */
package com.tornevel.base.net;

import android.app.Dialog;
import android.text.TextUtils;

import com.tornevel.base.ui.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用的请求结果返回类
 * 
 */
public class DialogResponseHandler implements ResponseHandler {
	private Dialog dialog;
	private Request uiHelper;
	//请求返回信息
	public String message;

	public DialogResponseHandler(Request uiHelper) {
		this.uiHelper = uiHelper;
		// The dialog is fetched here once; onStart fetches it again if this returned null.
		dialog = uiHelper.getLoadingDialog();
	}

	@Override
	public void onStart() {
		if (dialog == null) {
			dialog = uiHelper.getLoadingDialog();
		}
		if (uiHelper != null) {
			dialog.show();
		}
	}

	public void onSuccess(String result) {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onError(String msg) {
		uiHelper.showToast(msg);
	}

	@Override
	public void onFinish() {
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}

	@Override
	public void handleResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			boolean success = json.optBoolean("success", true);
			String errorMessage = json.optString("errorMessage");
			// Stored before the branch so that subclasses can also read message in onSuccess; on a
			// parse failure it is replaced with the data-error text.
			message = json.optString("msg", "服务器繁忙，请稍后再试！");
			if (success && TextUtils.isEmpty(errorMessage)) {
				onSuccess(result);
			} else {
				onError(message);
			}
		} catch (JSONException e) {
			message = "服务器返回数据出错！";
			uiHelper.showToast(message);
			e.printStackTrace();
		}
	}
}
