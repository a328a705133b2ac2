/*
 * Handles a successful password-set reply in one of two modes fixed at construction. In
 * forget-password mode it returns to the login screen. In registration mode it parses the user
 * JSON and stores the child id, phone and password in preferences along with an
 * unfinished-registration flag. It then forwards the starting extras, plus phone and password, to
 * the profile-setup screen.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.UserBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

class PasswordSetCallback extends JsonCallback {
	final RegisterSetpassActivity activity;
	/**
	 * Fixed per instance; selects which of the two success paths runs.
	 */
	private final boolean fromForgetPass;

	PasswordSetCallback(RegisterSetpassActivity activity, DialogPageActions dialogPageActions,
			boolean fromForgetPass) {
		super(dialogPageActions);
		this.activity = activity;
		this.fromForgetPass = fromForgetPass;
	}

	@Override
	public void onSuccess(String result) {
		Log.e("result11111", result+"");
		if (fromForgetPass) {
			activity.show("");
			Intent intent = new Intent();
			intent.setClass(activity,LoginActivity.class);
			// With CLEAR_TOP, an existing login activity in the task is brought forward and every
			// activity above it is finished.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
		} else {
			UserBean bean = new Gson().fromJson(result, UserBean.class);
			Prefs.putString("childid", bean.getChildId());
			Log.e("childid", bean.getChildid()+"");
			Bundle bundle = activity.getIntent().getExtras();
			bundle.putString("phone", activity.getIntent().getStringExtra("phone"));
			bundle.putString("password", activity.passwordEdit.getText().toString());
			Prefs.putBoolean("unFinishRegist", true);
			Prefs.putString("phone", activity.getIntent().getStringExtra("phone"));
			Prefs.putString("phone2", activity.getIntent().getStringExtra("phone"));
			Prefs.putString("password2", activity.passwordEdit.getText().toString());
			activity.jumpActivity(RegisterSetinfoActivity.class, bundle);
		}
	}
}
