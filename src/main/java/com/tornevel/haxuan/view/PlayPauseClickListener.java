/*
 * Toggles playback from the bar. The icon, the broadcast to the audio service and the learning
 * page's isLearning flag are all chosen from paused before paused is flipped.
 */
package com.tornevel.haxuan.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.haxuan.service.AudioPlayService;

/**
 * The play/pause button (playPauseButton): the icon shows what the next tap does.
 */
class PlayPauseClickListener implements View.OnClickListener {
	final AudioControlBar bar;

	PlayPauseClickListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.playPauseButton.setImageResource(bar.paused ? R.drawable.pause : R.drawable.play);
		bar.context.sendBroadcast(new Intent(bar.paused ? AudioPlayService.ACTION_RESUME : AudioPlayService.ACTION_PAUSE));
		((EnglishLearningDetailActivity) bar.context).isLearning = bar.paused;
		// Flipped last because the three lines above read the old value; AudioStateReceiver may
		// later overwrite it from the service's status.
		bar.paused = !bar.paused;
	}
}
