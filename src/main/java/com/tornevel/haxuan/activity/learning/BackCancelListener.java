/*
 * The cancel button of the leave confirmation on EnglishLearningDetailActivity: it only closes the
 * dialog and leaves the page as it was.
 */
package com.tornevel.haxuan.activity.learning;

import android.view.View;

import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;

class BackCancelListener implements ButtonCallback {
	final EnglishLearningDetailActivity activity;
	private final MessageDialog dialog;

	BackCancelListener(EnglishLearningDetailActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
