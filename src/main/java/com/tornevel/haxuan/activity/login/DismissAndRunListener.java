/*
 * Dialog button that closes the dialog and then calls onLeaveConfirmed, so that action runs only
 * after the dismissal.
 */
package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;

class DismissAndRunListener implements DialogInterface.OnClickListener {
	final RegisterSetinfoActivityNew activityNew;

	DismissAndRunListener(RegisterSetinfoActivityNew activityNew) {
		this.activityNew = activityNew;
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		di.dismiss();
		activityNew.onLeaveConfirmed();
	}
}
