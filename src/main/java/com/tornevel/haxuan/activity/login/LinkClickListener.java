/*
 * Starts the QQ login through LoginActivity.loginQq when the link is tapped.
 */
package com.tornevel.haxuan.activity.login;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * QQ登录链接
 */
class LinkClickListener implements OnClickListener {
	final LoginActivity activity;

	LinkClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loginQq();
	}
}
