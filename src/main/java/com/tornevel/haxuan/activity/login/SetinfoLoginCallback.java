/*
 * Completes login from the profile-setup screen. onResponse accepts a reply whose success is true
 * or absent and whose errorMessage is empty; otherwise it passes msg to the base failure handler.
 * On success it parses the user JSON, stores the identity fields and the previous uid in
 * preferences, and lets the activity finish its setup. It then marks the user logged in,
 * broadcasts the login action and closes the activity.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.UserBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SetinfoLoginCallback extends JsonCallback {
	final RegisterSetinfoActivityNew activity;
	/**
	 * Given by the caller and written unchanged to preferences under olduid.
	 */
	private final String oldUid;

	SetinfoLoginCallback(RegisterSetinfoActivityNew activity, DialogPageActions dialogPageActions,
			String oldUid) {
		super(dialogPageActions);
		this.activity = activity;
		this.oldUid = oldUid;
	}

	@Override
	public void onSuccess(final String result) {
		Prefs.putString("loginType", "1");	
		
		//登录成功
		UserBean bean = new Gson().fromJson(result, UserBean.class);
		Prefs.putString("uid", bean.getUid());
		Prefs.putString("phone", bean.getPhone().toString());
		Prefs.putString("nickName", bean.getNickName().toString());
		Prefs.putString("headIcon",bean.getHeadIcon());
		Prefs.putString("olduid", oldUid);
		Prefs.putString("user_name", activity.nickNameView.getText().toString());
		activity.finishSetup();
		Prefs.putBoolean("islogin", true);
		activity.show("");

		//发送广播
		Intent loginOut = new Intent();
		// Any receiver registered for this action is told a login happened; the activity finishes
		// right after sending it.
		loginOut.setAction("com.tornevel.haxuan.action.LOGIN");
		activity.sendBroadcast(loginOut);
		activity.finish();
		
	}
	@Override
	public void onResponse(String response) {
		boolean success = true;
		String errorMessage = null;
		try {
			JSONObject json = new JSONObject(response);
			success = json.optBoolean("success", true);
			errorMessage = json.optString("errorMessage");
			if (success && TextUtils.isEmpty(errorMessage)) {
				onSuccess(response);
			} else {
				onFailure(json.optString("msg", ""));
			}
		} catch (JSONException e) {
			activity.show("");
			e.printStackTrace();
		}
	}
	
}
