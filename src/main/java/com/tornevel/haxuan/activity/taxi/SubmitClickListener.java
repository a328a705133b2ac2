/*
 * Logs the tap and hands the submission to the activity's validator; this listener sends no
 * request itself.
 */
package com.tornevel.haxuan.activity.taxi;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class SubmitClickListener implements View.OnClickListener {
	final RewardDescriptionActivty activity;

	SubmitClickListener(RewardDescriptionActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		activity.validator.validate();
	}
}
