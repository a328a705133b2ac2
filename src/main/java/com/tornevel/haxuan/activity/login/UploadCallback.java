/*
 * Upload callback for the profile form: on success it saves the phone to Prefs and asks the
 * activity to log in by phone. activity and phone are package-visible so RetryUploadCallback can
 * reuse them.
 */
package com.tornevel.haxuan.activity.login;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;
import com.tornevel.haxuan.net.FileCallback;

/**
 * 资料提交成功后用手机号登录
 */
class UploadCallback extends FileCallback<String> {
	final RegisterSetinfoActivity activity;
	final String phone;

	UploadCallback(RegisterSetinfoActivity activity, DialogPageActions page, FinishOnBackDialog dialog, String phone) {
		super(page, dialog);
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	protected void onSuccess(String response) {
		Prefs.putString("phone", phone);
		activity.loginWithPhone();
	}
}
