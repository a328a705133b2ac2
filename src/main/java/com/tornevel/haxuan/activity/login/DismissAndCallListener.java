package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;

/**
 * Dialog button that closes the dialog before submitting the user info.
 */
class DismissAndCallListener implements DialogInterface.OnClickListener {
	final RegisterSetinfoActivity activity;

	DismissAndCallListener(RegisterSetinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		di.dismiss();
		activity.submitUserInfo();
	}
}
