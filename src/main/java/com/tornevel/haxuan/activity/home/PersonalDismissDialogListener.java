/*
 * Dialog button on the personal page that only dismisses the dialog; the page and its edited
 * fields stay as they are.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;

/**
 * 关闭对话框事件处理
 * 
 *
 */
class PersonalDismissDialogListener implements ButtonCallback {

	final PersonalActivity activity;
	private final MessageDialog dialog;

	PersonalDismissDialogListener(PersonalActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
