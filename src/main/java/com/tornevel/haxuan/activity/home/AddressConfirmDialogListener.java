/*
 * Handles the positive button of a confirmation dialog on the address page. It closes the dialog,
 * then asks the page to exit without saving.
 */
package com.tornevel.haxuan.activity.home;

import android.content.DialogInterface;

/**
 * 确认对话框事件处理
 * 
 *
 */
class AddressConfirmDialogListener implements DialogInterface.OnClickListener {

	final AddressActivity activity;

	AddressConfirmDialogListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.exitWithoutSaving();
	}

}
