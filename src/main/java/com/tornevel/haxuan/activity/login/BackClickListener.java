/*
 * Closes NicknameEditActivity with finish when its back button is tapped.
 */
package com.tornevel.haxuan.activity.login;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 后退
 */
class BackClickListener implements OnClickListener {
	final NicknameEditActivity activity;

	BackClickListener(NicknameEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
