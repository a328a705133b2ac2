/*
 * Retry button on the register-validate screen: logs the tap and asks the activity to load the
 * image again, passing false.
 */
package com.tornevel.haxuan.activity.login;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class RetryClickListener implements View.OnClickListener {
	final RegistervalidateActivityNew activity;

	RetryClickListener(RegistervalidateActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		activity.loadImage(false);
	}
}
