/*
 * Logs the tap and opens TodayGiftsList from TodayGiftsActivity through its jumpActivity helper,
 * with no extras.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class MoreClickListener implements View.OnClickListener {
	final TodayGiftsActivity activity;

	MoreClickListener(TodayGiftsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		activity.jumpActivity(TodayGiftsList.class);
	}
}
