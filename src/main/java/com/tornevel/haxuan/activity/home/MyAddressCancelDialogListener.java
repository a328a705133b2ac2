/*
 * Cancel button of a dialog on the my-address page. It closes the dialog and logs a control event,
 * adding the page's changeCode to the log text when changed is set; the page stays open.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.util.AppLogger;

/**
 * 取消离开对话框事件处理
 * 
 *
 */
class MyAddressCancelDialogListener implements ButtonCallback {

	private final MessageDialog dialog;
	final MyAddressActivity activity;

	MyAddressCancelDialogListener(MyAddressActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		if (!activity.changed) {
			AppLogger.logControl(activity, "");
		}
		else {
			AppLogger.logControl(activity, "" + activity.changeCode + "");
		}
	}

}
