/*
 * Dialog button handler on the my-address page. It logs a control event, including changeCode when
 * the page's changed flag is set, and then closes the dialog without leaving the page.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.util.AppLogger;

/**
 * 对话框按钮事件处理
 * 
 *
 */
class MyAddressConfirmDialogListener implements ButtonCallback {

	private final MessageDialog dialog;
	final MyAddressActivity activity;

	MyAddressConfirmDialogListener(MyAddressActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (activity.changed)
			AppLogger.logControl(activity, "" + activity.changeCode + "");
		else
			AppLogger.logControl(activity, "");
		dialog.cancel();
	}

}
