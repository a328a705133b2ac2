/*
 * Click handler that logs the tap against the home activity and then opens the text screen through
 * the activity's jump helper.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class TextClickListener implements View.OnClickListener {
	final HomeActivity activity; 

	TextClickListener(HomeActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		activity.jumpActivity(HomeTextActivity.class);
	}
}
