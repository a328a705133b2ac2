/*
 * Leave button of a my-address dialog. It finishes the page with a custom exit animation, closes
 * the dialog, and logs a control event that includes changeCode when changed is set.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.util.AppLogger;

/**
 * 确认离开对话框事件处理
 * 
 *
 */
class MyAddressLeaveDialogListener implements ButtonCallback {

	private final MessageDialog dialog;
	final MyAddressActivity activity;

	MyAddressLeaveDialogListener(MyAddressActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		// overridePendingTransition has to come right after finish so that these animations
		// replace the default exit transition.
		activity.overridePendingTransition(R.anim.alpha_out, R.anim.slide_h_out);
		dialog.cancel();
		if (!activity.changed) {
			AppLogger.logControl(activity, "");
		}
		else {
			AppLogger.logControl(activity, "" + activity.changeCode + "");
		}
	}

}
