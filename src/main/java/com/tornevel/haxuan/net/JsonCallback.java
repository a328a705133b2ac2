/*
 * Ties a request to a page: onStart creates and shows the page's dialog, handleResponse sorts the
 * JSON answer into success or failure, and onFinish closes the dialog. A successful answer reaches
 * onSuccess unchanged. A failed one goes to onFailure, which shows its msg. Transport errors and
 * unparsable text go to showError. Subclasses override onSuccess.
 */
package com.tornevel.haxuan.net;

import android.app.Dialog;
import android.text.TextUtils;

import com.tornevel.haxuan.callback.DialogPageActions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A callback of a page: shows the page's loading dialog while the request runs and the reason of a
 * failure as a message. onSuccess gets the answer's text; onFailure gets the text of an answer
 * that failed.
 */
public class JsonCallback implements HttpCallback {

	private final DialogPageActions page;
	private Dialog dialog;

	public JsonCallback(DialogPageActions page) {
		this.page = page;
	}

	@Override
	public void onStart() {
		// A new dialog is made for each request, and onFinish dismisses only the one stored last.
		dialog = page.createDialog();
		dialog.show();
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void handleResponse(String result) {
		onResponse(result);
	}

	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.optBoolean("success", true) && TextUtils.isEmpty(json.optString("errorMessage"))) {
				onSuccess(response);
			} else {
				// Unlike TextResponseHandler, the whole answer is passed on, so an override can
				// read more than msg.
				onFailure(response);
			}
		} catch (JSONException e) {
			showError("服务器返回数据出错！");
		}
	}

	public void onSuccess(String response) {
	}

	public void onFailure(String response) {
		try {
			// With no msg field, a fixed busy message is shown instead.
			showError(new JSONObject(response).optString("msg", "服务器繁忙，请稍后再试！"));
		} catch (JSONException e) {
			// Text that is not JSON is shown just as it is.
			showError(response);
		}
	}

	@Override
	public void onError(String msg) {
		showError(msg);
	}

	@Override
	public void onFinish() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public void showError(String msg) {
		page.show(msg);
	}
}
