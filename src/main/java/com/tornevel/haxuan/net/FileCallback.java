/*
 * Connects xUtils upload and download callbacks to a page: onStart shows the optional loading
 * dialog, and every outcome dismisses it before reporting. A String result is parsed as JSON and
 * judged by the same success and errorMessage rule as the other callbacks. Failures surface
 * through onFailure(String), which by default shows the message on the page.
 */
package com.tornevel.haxuan.net;

import android.text.TextUtils;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An xUtils callback of a page, for uploads and downloads: shows the given loading dialog while
 * the request runs. A text answer goes to onSuccess(String), or its "msg" to onFailure(String).
 */
public class FileCallback<T> extends RequestCallBack<T> {

	protected DialogPageActions page;
	private FinishOnBackDialog dialog;

	public FileCallback(DialogPageActions page, FinishOnBackDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
		if (dialog != null) {
			dialog.show();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<T> responseInfo) {
		dismissLoadingDialog();
		// A non-String result, such as a downloaded File, stops here once the dialog is closed, so
		// onSuccess(String) is never reached for it.
		if (!(responseInfo.result instanceof String)) {
			return;
		}
		String result = (String) responseInfo.result;
		try {
			JSONObject json = new JSONObject(result);
			// A missing success key counts as true, so {} succeeds, while {"success":false} or any
			// non-empty errorMessage fails.
			if (json.optBoolean("success", true) && TextUtils.isEmpty(json.optString("errorMessage"))) {
				onSuccess(result);
			} else {
				onFailure(json.optString("msg", "服务器繁忙，请稍后再试！"));
			}
		} catch (JSONException e) {
			onFailure("服务器返回数据出错！");
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		dismissLoadingDialog();
		// The xUtils error and its message are dropped; the page sees only a fixed request-failed
		// text.
		onFailure("请求失败！");
	}

	protected void onSuccess(String response) {
	}

	protected void onFailure(String msg) {
		page.show(msg);
	}

	protected void dismissLoadingDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
