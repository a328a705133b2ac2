/*
 * Logs the tap with pgId, then cancels ProgramActivity's dialog and finishes the activity, the
 * same steps as the close listener without its flag.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class ProgramExitClickListener implements View.OnClickListener {
	final ProgramActivity activity;

	ProgramExitClickListener(ProgramActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "" + activity.pgId + "");
		activity.dialog.cancel();
		activity.finish();
	}

}
