/*
 * Base for the QQ SDK's IUiListener callbacks: a completed call passes its result to onJsonResult,
 * while an error or a cancel shows a toast and closes the progress dialog.
 */
package com.tornevel.haxuan.activity.login;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ接口回调的基类：结果交给onJsonResult
 */
class BaseUiListener implements IUiListener {
	private final Activity activity;

	BaseUiListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object response) {
		// The result is cast to JSONObject, so a response of any other type throws here.
		onJsonResult((JSONObject) response);
	}

	/**
	 * Empty hook; subclasses override it to read the result.
	 */
	protected void onJsonResult(JSONObject response) {
	}

	@Override
	public void onError(UiError error) {
		UiUtils.showToast(activity, "QQ登录失败");
		UiUtils.dismissProgressDialog();
	}

	@Override
	public void onCancel() {
		UiUtils.showToast(activity, "QQ登录已取消");
		UiUtils.dismissProgressDialog();
	}
}
