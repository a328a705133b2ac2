/*
 * Forwards a click on the register button to LoginActivity.jumpRegisterActivity, passing the
 * clicked view along.
 */
package com.tornevel.haxuan.activity.login;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 注册按钮
 */
class RegisterClickListener implements OnClickListener {
	final LoginActivity activity;

	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.jumpRegisterActivity(v);
	}
}
