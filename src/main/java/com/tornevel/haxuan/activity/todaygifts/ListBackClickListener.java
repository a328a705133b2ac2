/*
 * Back-button listener for TodayGiftsList: a tap finishes the activity.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.view.View;

class ListBackClickListener implements View.OnClickListener {
	final TodayGiftsList activity;

	ListBackClickListener(TodayGiftsList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
