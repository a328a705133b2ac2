/*
 * Handles the server reply to an account login: it parses the user record, copies the child,
 * student, class and delivery-address fields into preferences, and saves a TaxiUserInfo. It then
 * renames the user database, marks the user as logged in, and asks the activity for bubble info.
 * onFailure sends bodies that still look successful back through onSuccess.
 */
package com.tornevel.haxuan.activity.login;

import android.text.TextUtils;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.TaxiUserInfo;
import com.tornevel.haxuan.model.UserBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.util.TaxiUserStore;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 用户登录
 */

class AccountLoginCallback extends JsonCallback {

	/**
	 * Previous uid passed in at construction, stored under "olduid" once the login succeeds.
	 */
	private final String oldUid;
	final LoginActivity activity;

	AccountLoginCallback(LoginActivity activity, DialogPageActions context, String oldUid) {
		super(context);
		this.activity = activity;
		this.oldUid = oldUid;
	}

	@Override
	public void onSuccess(String response) {
		// Login type "1" marks an account login; the QQ and Weixin listeners use "2" and "3".
		activity.loginType = "1";
		Prefs.putString("loginType", activity.loginType);
		Gson gson = new Gson();
		UserBean userBeans = gson.fromJson(response, UserBean.class);
		Prefs.putString("fillChildName", userBeans.getFillChildName());
		Prefs.putString("fillfatherOrMother", userBeans.getFillfatherOrMother());
		Prefs.putString("fillChildBirth", userBeans.getFillChildBirth());
		Prefs.putString("fillChildSex", userBeans.getFillChildSex());
		Prefs.putString("uid", userBeans.getUid());
		// toString() on this and the later getters needs the reply to carry nickname, school,
		// class, student name and every receiver field; if any of them is absent, this throws
		// before islogin is set.
		Prefs.putString("nickName", userBeans.getNickName().toString());
		Prefs.putString("headIcon", userBeans.getHeadIcon());

		TaxiUserInfo taxiUserInfo = new TaxiUserInfo();
		taxiUserInfo.className = userBeans.getMyClassName().toString();
		taxiUserInfo.schoolName = userBeans.getSchool().toString();
		taxiUserInfo.studentName = userBeans.getStuName().toString();
		// A fresh login always starts with taxiPlayed false, replacing any stored record.
		taxiUserInfo.taxiPlayed = false;	
		TaxiUserStore.save(taxiUserInfo);
		
		Prefs.putString("studentPhone", userBeans.getContactPhone());
		Prefs.putString("olduid", oldUid);
		Prefs.putString("school", userBeans.getSchool().toString());
		Prefs.putString("class", userBeans.getMyClassName().toString());
		Prefs.putString("", userBeans.getStuName().toString());

		Prefs.putString("addressInfo_name", userBeans.getRcvUsN().toString());
		Prefs.putString("addressInfo_address", userBeans.getRcvUsAd().toString());
		Prefs.putString("addressInfo_phone", userBeans.getRcvUsPh().toString());
		Prefs.putString("addressInfo_zipCode", userBeans.getRcvUsPo().toString());
		// Runs after every profile field is stored and before islogin becomes true.
		activity.renameUserDatabase();
		Prefs.putBoolean("islogin", true);

		activity.show("");
		activity.getBubbleInfo();

	}

	@Override
	public void onFailure(String t) {
		// Treats a failure body as success when "success" is missing or true and "errorMessage" is
		// empty: {"code":0} goes to onSuccess, and {"success":false,"msg":"x"} shows "x".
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
			// A body that is not JSON only calls show on the activity; no error message is shown.
			activity.show("");
			e.printStackTrace();
		}

	}
}
