/*
 * Handles a successful FileCallback response. It saves the uid, the login flag and the head icon,
 * and for loginType 1 it also saves the nickname and phone. It then shows a message and closes the
 * screen.
 */
package com.tornevel.haxuan.activity.login;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;
import com.tornevel.haxuan.model.UserBean;
import com.tornevel.haxuan.net.FileCallback;
import com.google.gson.Gson;

class RegisterNewSuccessCallback extends FileCallback<String> {

	final RegisterSetinfoActivityNew activityNew;

	RegisterNewSuccessCallback(RegisterSetinfoActivityNew activityNew,
			DialogPageActions actions, FinishOnBackDialog dialog) {
		super(actions, dialog);
		this.activityNew = activityNew;
	}

	@Override
	public void onSuccess(String json) {
		UserBean userBean = new Gson().fromJson(json, UserBean.class);
		// For loginType 1 the nickname is stored twice: user_name from the on-screen field and
		// nickName from the server. getNickName and getPhone must both return non-null values.
		if (activityNew.getIntent().getStringExtra("loginType").equals("1")) {
			Prefs.putString("user_name", activityNew.nickNameView.getText().toString());
			Prefs.putString("nickName", userBean.getNickName().toString());
			Prefs.putString("phone", userBean.getPhone().toString());
		}
		Prefs.putString("uid", userBean.getUid());
		// islogin is set to true for every loginType, so the user counts as logged in once this
		// screen closes.
		Prefs.putBoolean("islogin", true);
		Prefs.putString("headIcon", userBean.getHeadIcon());
		activityNew.show("注册成功");
		activityNew.finish();
	}
}
