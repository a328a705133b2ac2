/*
 * Receives the QQ SDK login result. It records login type "2", logs the openid, and posts the raw
 * response to the activity handler as message 0. It then starts QqUserInfoThread to pull the
 * nickname and avatar URL.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Message;
import android.util.Log;

import com.tornevel.haxuan.common.Prefs;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登录
 */
class QqLoginListener implements IUiListener {
	final LoginActivity activity;

	QqLoginListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onComplete(Object response) {
		activity.loginType = "2";
		Prefs.putString("loginType", activity.loginType);
		// The cast assumes the SDK delivers a JSONObject; any other type throws
		// ClassCastException.
		JSONObject jsonResponse = (JSONObject) response;
		try {
			String strOpenID = jsonResponse.getString("openid");
			Log.e("openid", strOpenID + "");
		} catch (JSONException e1) {
			// A missing openid is only logged; the message and the info thread still go ahead.
			e1.printStackTrace();
		}
		Message msg = new Message();
		msg.obj = response;
		msg.what = 0;
		activity.handler.sendMessage(msg);
		new QqUserInfoThread(this, response).start();
	}

	@Override
	public void onError(UiError uiError) {
	}

	@Override
	public void onCancel() {
	}
}
