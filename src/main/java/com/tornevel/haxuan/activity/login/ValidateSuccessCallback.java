/*
 * On a successful validation reply, adds the typed phone number and verification code to the
 * extras this activity was started with. It also sets the forget-password flag and opens the
 * set-password screen with those extras.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Bundle;
import android.util.Log;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

class ValidateSuccessCallback extends JsonCallback {
	final RegistervalidateActivity activity;

	ValidateSuccessCallback(RegistervalidateActivity activity, DialogPageActions dialogPageActions) {
		super(dialogPageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		// getExtras returns null when the starting intent carried no extras, so this path expects
		// the activity to be launched with some.
		Bundle bundle = activity.getIntent().getExtras();
		bundle.putString("phone", activity.phoneEdit.getText().toString());
		Log.e("phone", activity.phoneEdit.getText().toString()+"?");
		bundle.putString("validateCode", activity.validateCodeEdit.getText().toString());
		bundle.putBoolean("isForgetpass", true);
		activity.jumpActivity(RegisterSetpassActivity.class, bundle);
	}
}
