/*
 * After registration finishes, parses the login response into a UserBean and saves the user's
 * identity to Prefs, marking the session as logged in. It then tells the RegisterSetinfoActivity
 * to show success, clear its register cache and load bubble info.
 */
package com.tornevel.haxuan.activity.login;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.UserBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * 注册完成后的登录：保存用户信息，再更新泡泡信息进入首页
 */
class LoginCallback extends JsonCallback {
	final RegisterSetinfoActivity activity;

	LoginCallback(RegisterSetinfoActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		UserBean userBean = new Gson().fromJson(response, UserBean.class);
		Prefs.putString("loginType", "1");
		Prefs.putString("uid", userBean.getUid());
		Prefs.putString("nickName", userBean.getNickName());
		Prefs.putString("headIcon", userBean.getHeadIcon());
		Prefs.putBoolean("unFinishRegist", userBean.isUnFinishRegist());
		// islogin is set only after the user fields are written, and loadBubbleInfo runs last,
		// after the cache is cleared.
		Prefs.putBoolean("islogin", true);
		activity.show("注册成功");
		activity.clearRegisterCache();
		activity.loadBubbleInfo();
	}
}
