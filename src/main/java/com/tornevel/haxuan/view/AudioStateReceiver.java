/*
 * Updates the audio control bar from each status broadcast of the audio service: the seek bar, the
 * elapsed and total times and, for playing or stopped states, the play/pause icon and the learning
 * page's isLearning flag. It writes the bar's paused field, which PlayPauseClickListener reads to
 * choose its next action.
 */
package com.tornevel.haxuan.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.learning.EnglishLearningDetailActivity;
import com.tornevel.haxuan.model.AudioPlayStatusBean;

/**
 * Shows each play status of the service on the bar: progress, times and the play/pause icon.
 */
class AudioStateReceiver extends BroadcastReceiver {
	final AudioControlBar bar;

	AudioStateReceiver(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		AudioPlayStatusBean status = (AudioPlayStatusBean) intent.getSerializableExtra("audioStatus");
		// Intents without the audioStatus extra are ignored.
		if (status == null) {
			return;
		}
		bar.progressBar.setMax(status.allTime - 1);
		// Progress and allTime are in seconds, the same unit as the seek value that
		// SeekChangeListener sends.
		bar.progressBar.setProgress(status.playedSeconds);
		bar.elapsedText.setText(minutes(status.playedSeconds));
		bar.durationText.setText(minutes(status.allTime));
		// 0: buffering leaves the button as it is; 1: playing; 2 paused, 3 finished.
		if (status.status != 0) {
			bar.paused = status.status != 1;
			bar.playPauseButton.setImageResource(bar.paused ? R.drawable.play : R.drawable.pause);
			((EnglishLearningDetailActivity) bar.context).isLearning = !bar.paused;
		}
	}

	/** 125 seconds give "02:05". */
	private static String minutes(int seconds) {
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
