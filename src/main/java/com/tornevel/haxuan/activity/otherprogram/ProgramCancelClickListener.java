/*
 * Logs the tap with the activity's pgId and cancels ProgramActivity's dialog, leaving the activity
 * open, unlike the close and exit listeners.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class ProgramCancelClickListener implements View.OnClickListener {
	final ProgramActivity activity;

	ProgramCancelClickListener(ProgramActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AppLogger.logControl(activity, "" + activity.pgId + "");
		activity.dialog.cancel();
	}

}
