package com.tornevel.base.view;

import android.content.Intent;
import android.widget.SeekBar;

import com.tornevel.englishlearning.AudioPlayService;

/**
 * Listener to deal with {@code SeekBar} movement
 */
class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

	/**
	 * The enclosing {@code AudioControlBar}
	 */
	final AudioControlBar controlBar;

	/**
	 * Constructor
	 * 
	 * @param controlBar the enclosing {@code AudioControlBar}
	 */
	SeekBarProgressListener(AudioControlBar controlBar) {
		this.controlBar = controlBar;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Seeks only on release, so one broadcast goes out per drag. The "seek" extra uses seek bar
	 * units, which PlaybackStatusReceiver fills from played seconds.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		controlBar.progress = seekBar.getProgress();
		Intent intent = new Intent(AudioPlayService.ACTION_SEEK);
		intent.putExtra("seek", controlBar.progress);
		controlBar.context.sendBroadcast(intent);
	}
	
}
