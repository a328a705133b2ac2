/*
 * Receives the JSON result of a QQ login. It shows a blocking progress dialog, stores it on the
 * activity, and then asks the activity to fetch the QQ user info.
 */
package com.tornevel.haxuan.activity.login;

import android.app.ProgressDialog;

import org.json.JSONObject;

/**
 * QQ登录回调
 */
class LoginProgressCallback extends BaseUiListener {

	/**
	 * The first activity goes to BaseUiListener; the second is the one this callback acts on.
	 */
	LoginProgressCallback(LoginActivity activity, LoginActivity loginActivity) {
		super(activity);
		this.activity = loginActivity;
	}

	final LoginActivity activity;

	@Override
	protected void onJsonResult(JSONObject response) {
		activity.progressDialog = ProgressDialog.show(activity, "", "信息正在生成中，请稍等...", true);
		activity.getQqUserInfo();
	}

}
