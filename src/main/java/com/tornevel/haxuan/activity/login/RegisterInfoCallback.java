/*
 * Handles a successful registration response. It copies the returned user and child fields into
 * Prefs and stores the uid known before registration under olduid. It then shows a message,
 * announces the login by broadcast and clears the activity's register cache.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.UserBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

class RegisterInfoCallback extends JsonCallback {
	final RegisterSetinfoActivity activity;
	private final String oldUid;

	RegisterInfoCallback(RegisterSetinfoActivity activity,
			DialogPageActions actions, String oldUid) {
		super(actions);
		this.activity = activity;
		this.oldUid = oldUid;
	}

	@Override
	public void onSuccess(String json) {
		UserBean userBean = new Gson().fromJson(json, UserBean.class);
		Prefs.putString("fillChildName", userBean.getFillChildName());
		Prefs.putString("fillfatherOrMother", userBean.getFillfatherOrMother());
		Prefs.putString("fillChildBirth", userBean.getFillChildBirth());
		Prefs.putString("fillChildSex", userBean.getFillChildSex());
		Prefs.putString("uid", userBean.getUid());
		Prefs.putString("studentPhone", userBean.getContactPhone());
		// oldUid comes from the caller, not from the response, so the previous uid is kept
		// alongside the new one.
		Prefs.putString("olduid", oldUid);
		Prefs.putString("childid", userBean.getChildid());
		// toString is called on each receiver-address getter, so the response must contain all
		// four values.
		Prefs.putString("addressInfo_name", userBean.getRcvUsN().toString());
		Prefs.putString("addressInfo_address", userBean.getRcvUsAd().toString());
		Prefs.putString("addressInfo_phone", userBean.getRcvUsPh().toString());
		Prefs.putString("addressInfo_zipCode", userBean.getRcvUsPo().toString());
		Prefs.putBoolean("unFinishRegist", userBean.isUnFinishRegist());
		Prefs.putString("headIcon", userBean.getHeadIcon());
		// The screen is not finished here; it stays open after the broadcast and the cache clear.
		activity.show("注册成功");
		Intent intent = new Intent();
		intent.setAction("com.tornevel.haxuan.action.LOGIN");
		activity.sendBroadcast(intent);
		activity.clearRegisterCache();
	}
}
