/*
 * Runs when the bind request succeeds. It stores the typed phone number in preferences under
 * phone, returns it to the caller in the phone extra and closes the page.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.JsonCallback;

/**
 * 绑定成功处理回调
 * 
 *
 */
class BindPhoneSuccessCallback extends JsonCallback {

	final BindPhoneActivity activity;

	BindPhoneSuccessCallback(BindPhoneActivity activity, DialogPageActions pageActions) {
		super(pageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		final String phoneNum = activity.phoneInput.getText().toString();
		Intent intent = new Intent();
		intent.putExtra("phone", phoneNum);
		Prefs.putString("phone", phoneNum);
		// Result code 101 is the same value PersonalBindPhoneClickListener uses as its request
		// code when it starts this page.
		activity.setResult(101, intent);
		activity.finish();
	}

}
