/*
 * Confirm button handler for the feedback success dialog: it closes the dialog, then finishes the
 * feedback activity, which it reaches through the owning callback.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;

class FeedbackDialogClickListener implements ButtonCallback {
	final FeedbackCallback parent;
	private final MessageDialog dialog;

	FeedbackDialogClickListener(FeedbackCallback parent, MessageDialog dialog) {
		this.parent = parent;
		this. dialog  =dialog;
	}

	@Override
	public void onClick(View v) {
		   dialog.cancel();
		   parent.activity.finish();
	}
}
