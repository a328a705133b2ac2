/*
 * Logs the tap with pgId, then cancels ProgramActivity's dialog and finishes the activity.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class ProgramCloseClickListener implements View.OnClickListener {
	final ProgramActivity activity;

	private final boolean showDialog;

	ProgramCloseClickListener(ProgramActivity activity, boolean showDialog) {
		this.activity = activity;
		this.showDialog = showDialog;
	}

	@Override
	public void onClick(View view) {
		if (showDialog) {
			AppLogger.logControl(activity, "" + activity.pgId + "");
		} else {
			AppLogger.logControl(activity, "" + activity.pgId + "");
		}
		// The dialog is cancelled before finish so its window is not left attached to a finishing
		// activity.
		activity.dialog.cancel();
		activity.finish();
	}
}
