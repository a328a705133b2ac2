/*
 * Handles Weixin user info returned after authorization. It takes the nickname and avatar URL,
 * records login type "3", and posts message 1 to the activity handler, the same code the QQ path
 * uses once its avatar URL is known. onFailure sends bodies that still look successful back
 * through onSuccess.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Message;
import android.text.TextUtils;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.JsonCallback;
import com.tornevel.haxuan.callback.DialogPageActions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信授权登录回调
 */
class WeixinLoginCallback extends JsonCallback {
	final LoginActivity activity;

	WeixinLoginCallback(LoginActivity activity, DialogPageActions e) {
		super(e);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {

			JSONObject jsonObject = new JSONObject(t);
			// optString leaves both fields empty when the keys are missing, and the message is
			// still posted.
			activity.thirdNickname = jsonObject.optString("nickname");
			activity.thirdAvatarUrl = jsonObject.optString("headimgurl");
			activity.loginType = "3";
			Prefs.putString("loginType", activity.loginType);
			Message msg = new Message();
			msg.obj = jsonObject;
			msg.what = 1;
			activity.handler.sendMessage(msg);
		} catch (JSONException e) {
			// A body that is not JSON is only logged, so no message is posted and the login type
			// stays unchanged.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String t) {
		try {
			JSONObject json = new JSONObject(t);
			boolean success = json.optBoolean("success", true);
			String error = json.optString("errorMessage");
			// A body like {"nickname":"a"} has no "success":false and no "errorMessage", so it
			// takes the success path.
			if (success && TextUtils.isEmpty(error)) {
				onSuccess(t);
			} else {
				showError(json.optString("msg", ""));
			}
		} catch (JSONException e) {
			// When the failure body is not JSON, the activity's show is called instead of showing
			// an error.
			activity.show("");
			e.printStackTrace();
		}

	}
}
