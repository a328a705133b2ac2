/*
 * Runs login steps on the handler's thread and updates LoginActivity's shared fields. Message 0
 * records a type-2 login and an optional nickname. Message 1 closes the progress dialog and checks
 * for a first login. Message 2 starts a type-3 login by calling getWeixinUserInfo.
 */
package com.tornevel.haxuan.activity.login;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.tornevel.haxuan.common.Prefs;

class LoginHandler extends Handler {

	final LoginActivity loginActivity;

	LoginHandler(LoginActivity activity) {
		this.loginActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			JSONObject jsonBind = (JSONObject) msg.obj;
			loginActivity.loginType = "2";
			// A missing nickname is skipped, and a read error is only printed.
			if (jsonBind.has("nickname")) {
				try {
					loginActivity.thirdNickname = jsonBind.getString("nickname");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		} else if (msg.what == 1) {
			if (loginActivity.progressDialog != null
					&& loginActivity.progressDialog.isShowing()) {
				loginActivity.progressDialog.dismiss();
			}
			// The progress dialog is closed before the first-login check. loadAvatarRunnable starts
			// only for a non-empty thirdAvatarUrl.
			loginActivity.checkFirstThirdLogin();
			// thirdAvatarUrl must be non-null here, because equals is called on it.
			if (!loginActivity.thirdAvatarUrl.equals("")) {
				// The avatar is loaded on a new thread so that this handler's thread is not
				// blocked.
				new Thread(loginActivity.loadAvatarRunnable).start();
			}
		} else if (msg.what == 2) {
			// The dialog is stored on the activity so that a later message 1 can dismiss it.
			loginActivity.progressDialog = ProgressDialog.show(loginActivity,
					"生成信息", "信息正在生成中，请稍等...", true);
			JSONObject jsonBind = (JSONObject) msg.obj;
			loginActivity.loginType = "3";
			// loginType is saved before openid and access_token are read.
			Prefs.putString("loginType", loginActivity.loginType);
			try {
				String openid = jsonBind.getString("openid");
				String access_token = jsonBind.getString("access_token");
				loginActivity.getWeixinUserInfo(openid, access_token);
			} catch (JSONException e) {
				e.printStackTrace();
				// If openid or access_token is missing, the dialog is closed here so it does not
				// stay open after the failure.
				loginActivity.progressDialog.dismiss();
			}
		}
	}
}
