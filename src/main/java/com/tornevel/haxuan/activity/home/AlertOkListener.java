/*
 * Button callback that cancels the MessageDialog it was given, closing that alert when its button
 * is pressed.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;

class AlertOkListener implements ButtonCallback {
	final LearningTimeActivity activity;
	private final MessageDialog dialog;

	AlertOkListener(LearningTimeActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.cancel();
	}
}
