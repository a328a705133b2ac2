/*
 * Dialog button that just dismisses the dialog; the RegisterSetinfoActivity it holds is never
 * touched.
 */
package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final RegisterSetinfoActivity activity;

	DismissListener(RegisterSetinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
