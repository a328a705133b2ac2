/*
 * Dialog button handler that dismisses the dialog and then finishes the detail activity held by
 * its GoodsDetailCallback host.
 */
package com.tornevel.starshop;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

	final GoodsDetailCallback host;

	FinishDialogListener(GoodsDetailCallback host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		host.activity.finish();
	}

}
