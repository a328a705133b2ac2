/*
 * Dialog click handler that starts the avatar upload on the home page and then dismisses the
 * dialog, whatever button it is attached to.
 */
package com.tornevel.haxuan.activity.home;

import android.content.DialogInterface;

class AvatarConfirmListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	AvatarConfirmListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.uploadAvatar();
        dialog.dismiss(); 
	}
}
