/*
 * Base xUtils request callback that shows a loading dialog on start and shows a toast and logs on
 * failure. For String results, it checks the server's JSON envelope before passing the body to
 * onResult, and it dismisses the dialog on every String path. Subclasses override onResult, or
 * override the callbacks themselves for other result types.
 */
package com.tornevel.base.net;

import android.app.Dialog;
import android.text.TextUtils;

import com.tornevel.base.ui.Request;
import com.tornevel.base.util.Logger;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequestCallback<T> extends RequestCallBack<T> {
	/**
	 * May be null at construction; onStart then takes the loading dialog from the Request helper.
	 */
	private Dialog dialog;
	private Request uiHelper;

	public BaseRequestCallback(Request uiHelper, Dialog dialog) {
		this.uiHelper = uiHelper;
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
		if (dialog == null) {
			dialog = uiHelper.getLoadingDialog();
		}
		dialog.show();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		uiHelper.showToast("请求失败");
		Logger.logError("msg", msg);
		dismissDialog();
	}

	@Override
	public void onSuccess(ResponseInfo<T> responseInfo) {
		// Only String results are inspected here, so subclasses with other result types, such as
		// PicLoadCallback, override this method.
		if (responseInfo.result instanceof String) {
			String result = (String) responseInfo.result;
			Logger.logError("result", result);
			try {
				JSONObject json = new JSONObject(result);
				// A missing success field counts as true, so {"data":1} reaches onResult.
				// {"success":false}, or any non-empty errorMessage, shows msg instead.
				boolean success = json.optBoolean("success", true);
				String errorMessage = json.optString("errorMessage");
				if (success && TextUtils.isEmpty(errorMessage)) {
					onResult(result);
					dismissDialog();
				} else {
					// This default text is used when the server sends no msg field.
					String msg = json.optString("msg", "服务器繁忙，请稍后再试！");
					showToast(msg);
					dismissDialog();
				}
			} catch (JSONException e) {
				// Reached when the body is not a JSON object, for example an HTML error page.
				uiHelper.showToast("服务器返回数据出错！");
				e.printStackTrace();
				dismissDialog();
			}
		}
	}

	protected void showToast(String msg) {
		uiHelper.showToast(msg);
	}

	protected void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * 服务器返回正常
	 * 
	 * @param result
	 *            返回数据
	 */
	protected void onResult(String result) {

	}
}
