/*
 * Handles the confirm button of the leave dialog on EnglishLearningDetailActivity: the dialog is
 * closed, the listening time is reported, then the page goes back.
 */
package com.tornevel.haxuan.activity.learning;

import android.view.View;

import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;

/**
 * Leaving while listening was confirmed: report the time and go back.
 */
class BackConfirmListener implements ButtonCallback {
	final EnglishLearningDetailActivity activity;
	private final MessageDialog dialog;

	BackConfirmListener(EnglishLearningDetailActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// The time is reported before back runs, so the report is sent before the page leaves.
		activity.saveSpendTime();
		activity.back();
	}
}
