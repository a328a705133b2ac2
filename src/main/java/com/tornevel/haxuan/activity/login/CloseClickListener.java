/*
 * Closes the login screen when the attached view is clicked.
 */
package com.tornevel.haxuan.activity.login;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 关闭登录页面
 */
class CloseClickListener implements OnClickListener {
	final LoginActivity activity;

	CloseClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
