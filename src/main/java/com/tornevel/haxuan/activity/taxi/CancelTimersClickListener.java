/*
 * Handles a tap that logs the control, stops the live challenge's main countdown and, only when
 * the activity has one, its sub-countdown, then resets the activity.
 */
package com.tornevel.haxuan.activity.taxi;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class CancelTimersClickListener implements View.OnClickListener {
	final LiveChallengeActivity activity;

	CancelTimersClickListener(LiveChallengeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		activity.mainTimer.cancel();
		if (activity.hasSubTimer)
			activity.subTimer.cancel();
		activity.reset();
	}
}
