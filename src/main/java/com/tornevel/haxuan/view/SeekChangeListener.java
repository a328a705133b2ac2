/*
 * Sends one ACTION_SEEK broadcast when the user lifts the finger from the bar's seek bar, carrying
 * its progress as seek; changes during the drag are ignored.
 */
package com.tornevel.haxuan.view;

import android.content.Intent;
import android.widget.SeekBar;

import com.tornevel.haxuan.service.AudioPlayService;

/**
 * Seeks when the drag ends: one broadcast per drag, in seconds.
 */
class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
	final AudioControlBar bar;

	SeekChangeListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Also stored on the bar, so the bar keeps the last position the user chose.
		bar.progress = seekBar.getProgress();
		Intent intent = new Intent(AudioPlayService.ACTION_SEEK);
		intent.putExtra("seek", bar.progress);
		bar.context.sendBroadcast(intent);
	}
}
