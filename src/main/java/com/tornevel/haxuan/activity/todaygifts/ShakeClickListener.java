/*
 * Lets the user into the shake page only when the loaded task state allows it, and passes the
 * chosen award's details along.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.model.TodayawardsBean;
import com.tornevel.haxuan.util.AppLogger;

/**
 * Opens the shake page once the tasks are done (allowIn 1), with the gift (award key 2): its
 * picture under "" and its name under "picname".
 */
class ShakeClickListener implements View.OnClickListener {
	final TodayGiftsActivity activity;

	ShakeClickListener(TodayGiftsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		// Nothing happens until PresentTaskCallback has stored gifts, or while allowIn holds any
		// value other than 1.
		if (activity.gifts == null || activity.gifts.allowIn != 1) {
			return;
		}
		Intent intent = new Intent(activity, GiftsSensorActivity.class);
		// Every award with key 2 writes the extras, so when several match, the last one's picture
		// and name win. When none match, the page opens without them.
		for (TodayawardsBean award : activity.gifts.awardsInfo) {
			if (award.key == 2) {
				intent.putExtra("", award.pic);
				intent.putExtra("picname", award.awardName);
			}
		}
		activity.startActivity(intent);
	}
}
