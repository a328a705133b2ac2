package com.tornevel.haxuan.activity.home;

import android.content.DialogInterface;

/**
 * Alert dialog button handler that dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	DialogDismissListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss(); 
	}

}
