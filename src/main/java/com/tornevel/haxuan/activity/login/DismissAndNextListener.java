/*
 * Dialog button that dismisses the dialog first and then calls proceedToNext on the registration
 * screen.
 */
package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;

class DismissAndNextListener implements DialogInterface.OnClickListener {
	final RegisterSetinfoActivityNew activityNew;

	DismissAndNextListener(RegisterSetinfoActivityNew activityNew) {
		this.activityNew = activityNew;
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		di.dismiss();
		activityNew.proceedToNext();
	}
}
