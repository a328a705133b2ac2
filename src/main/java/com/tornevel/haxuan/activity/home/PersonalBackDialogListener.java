/*
 * Dialog button on the personal page that dismisses the dialog and then calls the page's back
 * method to leave it.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;

/**
 * 后退事件
 * 
 *
 */
class PersonalBackDialogListener implements ButtonCallback {

	final PersonalActivity activity;
	private final MessageDialog dialog;

	PersonalBackDialogListener(PersonalActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.back();
	}

}
