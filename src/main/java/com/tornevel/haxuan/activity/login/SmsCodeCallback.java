/*
 * Parses the server reply for SMS registration and shows the command text and the long number the
 * user must use on the SMS screen. Failures go to the JsonCallback defaults.
 */
package com.tornevel.haxuan.activity.login;

import com.tornevel.haxuan.model.UserBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.google.gson.Gson;

/**
 * 用短信进行注册
 */
class SmsCodeCallback extends JsonCallback {
	final SMSRegist activity;

	SmsCodeCallback(SMSRegist activity, DialogPageActions mLoadingView) {
		super(mLoadingView);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		Gson gson = new Gson();
		UserBean userBeans = gson.fromJson(t, UserBean.class);

		// Both views must already be set up on the activity before the reply arrives.
		activity.commandView.setText(userBeans.getCommand());
		activity.longNumView.setText(userBeans.getLongNum());
	}
}
