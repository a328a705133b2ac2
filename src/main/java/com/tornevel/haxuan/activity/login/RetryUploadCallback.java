/*
 * Repeats UploadCallback's success handling for a resubmitted profile. It still saves the phone to
 * Prefs but logs in through loginWithUid instead of loginWithPhone.
 */
package com.tornevel.haxuan.activity.login;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;

/**
 * 重新提交资料成功后，用已有的uid登录
 */
class RetryUploadCallback extends UploadCallback {

	RetryUploadCallback(RegisterSetinfoActivity activity, DialogPageActions page, FinishOnBackDialog dialog,
			String phone) {
		super(activity, page, dialog, phone);
	}

	@Override
	protected void onSuccess(String response) {
		Prefs.putString("phone", phone);
		activity.loginWithUid();
	}
}
