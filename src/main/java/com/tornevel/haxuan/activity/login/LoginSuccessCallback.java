/*
 * Completes a login from the server's user record. It stores the uid, login type, points and child
 * fields in preferences, renames the user database, and marks the user as logged in. It then
 * broadcasts the LOGIN action and sets RESULT_OK. New users get a welcome dialog; registered users
 * go on to fetch bubble info.
 */
package com.tornevel.haxuan.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.UserBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录成功的回调
 */
class LoginSuccessCallback extends JsonCallback {
	final LoginActivity activity;
	private final String oldUid;

	LoginSuccessCallback(LoginActivity activity, DialogPageActions callback, String oldUid) {
		super(callback);
		this.activity = activity;
		this.oldUid = oldUid;
	}

	@Override
	public void onSuccess(String t) {
		// 登录成功处理
		Gson gson = new Gson();
		UserBean userBeans = gson.fromJson(t, UserBean.class);
		Prefs.putString("studentPhone", userBeans.getContactPhone());
		activity.renameUserDatabase();
		Prefs.putBoolean("islogin", true);
		Prefs.putString("uid", userBeans.getUid());

		Prefs.putString("olduid", oldUid);

		Prefs.putString("headIcon", userBeans.getHeadIcon());

		// Unlike the account, QQ and Weixin paths, the login type here comes from the server
		// record.
		activity.loginType = userBeans.getLoginType();

		Prefs.putString("loginType", activity.loginType);

		Prefs.putString("currentPt", userBeans.getCurrentPt());

		Prefs.putString("", userBeans.getPv());

		Prefs.putString("", userBeans.getPt());

		// 添加孩子信息
		Prefs.putString("fillChildName", userBeans.getFillChildName());
		Prefs.putString("fillfatherOrMother", userBeans.getFillfatherOrMother());
		Prefs.putString("fillChildBirth", userBeans.getFillChildBirth());
		Prefs.putString("fillChildSex", userBeans.getFillChildSex());
		try {
			// The raw JSON is read a second time for fields that are stored on the activity as
			// well as in preferences.
			JSONObject jsonObject = new JSONObject(t);
			// optString yields an empty string when "currentPt" is absent, and that value
			// overwrites the currentPt stored from the bean above.
			activity.starName = jsonObject.optString("currentPt");
			activity.profileHint = jsonObject.optString("finishFillPt");
			String pv = jsonObject.optString("");
			String pt = jsonObject.optString("");
			Prefs.putString("currentPt", activity.starName);
			Prefs.putString("", pt);
			Prefs.putString("", pv);
			Prefs.putString("finishFillPt", activity.profileHint);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		activity.show("");

		Intent intent = new Intent();
		// Broadcast so that other registered receivers learn a login has happened.
		intent.setAction("com.tornevel.haxuan.action.LOGIN");
		activity.sendBroadcast(intent);

		activity.setResult(Activity.RESULT_OK);

		// Each branch leads to exactly one follow-up: the welcome dialog for an unregistered
		// account, bubble info for a registered one.
		if (!userBeans.getIsRegistUser()) {
			activity.showWelcomeDialog();
		} else {
			activity.getBubbleInfo();
		}
	}

	@Override
	public void onFailure(String t) {
		// Failure bodies with no "success":false and no "errorMessage" are reprocessed as
		// successful logins.
		try {
			JSONObject json = new JSONObject(t);
			boolean success = json.optBoolean("success", true);
			String error = json.optString("errorMessage");
			if (success && TextUtils.isEmpty(error)) {
				onSuccess(t);
			} else {
				showError(json.optString("msg", ""));
			}
		} catch (JSONException e) {
			activity.show("");
			e.printStackTrace();
		}
	}
}
