/*
 * Dialog button that only dismisses its dialog; the activity reference it holds is never read.
 */
package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final RegisterSetinfoActivityNew activityNew;

	CancelDialogListener(RegisterSetinfoActivityNew activityNew) {
		this.activityNew = activityNew;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}
