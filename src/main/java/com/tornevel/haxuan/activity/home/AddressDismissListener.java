/*
 * Dialog button handler for the address page that only closes the dialog, leaving the page and its
 * unsaved input as they are.
 */
package com.tornevel.haxuan.activity.home;

import android.content.DialogInterface;

/**
 * 取消对话框事件处理
 * 
 *
 */
class AddressDismissListener implements DialogInterface.OnClickListener {

	final AddressActivity activity;

	AddressDismissListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
