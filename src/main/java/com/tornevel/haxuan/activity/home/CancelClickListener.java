/*
 * Dialog button callback for the change-password screen that logs the tap and closes the given
 * message dialog.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.util.AppLogger;

class CancelClickListener implements ButtonCallback {
	final ChangePasswordActivity activity;
	private final MessageDialog dialog;
	CancelClickListener(ChangePasswordActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) { 
		  AppLogger.logControl(activity, "");
		  
		  // Only the dialog is closed, so the form keeps what was typed, unlike the confirm
		  // callback, which resets the fields.
		  dialog.cancel();
	}
	  
	 
}
