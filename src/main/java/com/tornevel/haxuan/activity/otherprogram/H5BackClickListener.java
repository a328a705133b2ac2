/*
 * Closes the hosting H5Activity when the attached view is tapped, recording the tap through
 * AppLogger before calling finish.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class H5BackClickListener implements View.OnClickListener {
	final H5Activity activity;

	H5BackClickListener(H5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AppLogger.logControl(activity, "");
		activity.finish();
	}
}
