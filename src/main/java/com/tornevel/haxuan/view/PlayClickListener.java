package com.tornevel.haxuan.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.haxuan.activity.learning.PlayTimesSelectActivity;
import com.tornevel.haxuan.service.AudioPlayService;

/**
 * The repeat button (playButton): once (1) → endless (-1) → a chosen count (the picker answers the
 * learning page, see its onActivityResult) → once again.
 */
class PlayClickListener implements View.OnClickListener {
	final AudioControlBar bar;

	PlayClickListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.playMode == -1) {
			Intent intent = new Intent(bar.context, PlayTimesSelectActivity.class);
			((EnglishLearningDetailActivity) bar.context).startActivityForResult(intent, 101);
			return;
		}
		bar.playMode = bar.playMode == 1 ? -1 : 1;
		bar.playButton.setImageResource(bar.playMode == 1 ? R.drawable.repeat_play_nomal : R.drawable.repeat_play_unlimit);
		Intent intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
		intent.putExtra("repeatTimes", bar.playMode);
		bar.context.sendBroadcast(intent);
	}
}
