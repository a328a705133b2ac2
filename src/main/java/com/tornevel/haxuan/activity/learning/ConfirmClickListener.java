/*
 * Sends the play count chosen in PlayTimesSelectActivity back to its caller and closes the picker
 * with a fade.
 */
package com.tornevel.haxuan.activity.learning;

import android.content.Intent;
import android.view.View;

/**
 * Returns the chosen play times to the learning page (result code 102, extra "times").
 */
class ConfirmClickListener implements View.OnClickListener {
	final PlayTimesSelectActivity activity;

	ConfirmClickListener(PlayTimesSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// defaultSelection is already the play count, set by WheelChangeListener from the wheel
		// position.
		intent.putExtra("times", activity.defaultSelection);
		activity.setResult(102, intent);
		activity.finish();
		// The transition has to be set right after finish to apply to this close.
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
