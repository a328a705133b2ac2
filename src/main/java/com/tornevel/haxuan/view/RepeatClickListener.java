/*
 * Cycles the bar's repeatMode and tells the audio service through an ACTION_SET_REPEAT broadcast
 * carrying repeatTimes. When the mode is endless, a tap opens PlayTimesSelectActivity under
 * request code 101 instead and leaves repeatMode unchanged here.
 */
package com.tornevel.haxuan.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.haxuan.activity.learning.PlayTimesSelectActivity;
import com.tornevel.haxuan.service.AudioPlayService;

/**
 * The repeat button (repeatButton): once (1) → endless (-1) → a chosen count (the picker answers the
 * learning page, see its onActivityResult) → once again.
 */
class RepeatClickListener implements View.OnClickListener {
	final AudioControlBar bar;

	RepeatClickListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.repeatMode == -1) {
			Intent intent = new Intent(bar.context, PlayTimesSelectActivity.class);
			((EnglishLearningDetailActivity) bar.context).startActivityForResult(intent, 101);
			return;
		}
		// Any value other than 1, including a chosen count such as 3, becomes 1; 1 becomes -1.
		bar.repeatMode = bar.repeatMode == 1 ? -1 : 1;
		bar.repeatButton.setImageResource(bar.repeatMode == 1 ? R.drawable.repeat_play_nomal : R.drawable.repeat_play_unlimit);
		Intent intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
		intent.putExtra("repeatTimes", bar.repeatMode);
		bar.context.sendBroadcast(intent);
	}
}
