/*
 * Toggles audio playback from a button tap. It reads the control bar's playing flag, swaps the
 * button icon, broadcasts a pause or resume action to the audio service, copies the new state into
 * the host activity's dirty flag, and then flips playing. The host context must be an
 * EnglishLearningDetailActivity, or the cast throws.
 */
package com.tornevel.base.view;

import android.content.Intent;
import android.view.View;

import com.tornevel.base.R;
import com.tornevel.englishlearning.EnglishLearningDetailActivity;
import com.tornevel.englishlearning.AudioPlayService;

/**
 * Click listener to deal with play/pause button
 */
class PlayPauseClickListener implements View.OnClickListener {
	
	/**
	 * The enclosing {@code AudioControlBar}
	 */
	final AudioControlBar controlBar;

	/**
	 * Constructor
	 * 
	 * @param controlBar the enclosing {@code AudioControlBar}
	 */
	PlayPauseClickListener(AudioControlBar controlBar) {
		this.controlBar = controlBar;
	}
	
	@Override
	public void onClick(View view) {
		if (controlBar.playing) {
			controlBar.previousButton.setImageDrawable(controlBar.context.getResources().getDrawable(R.drawable.gray_resume));
			Intent intent = new Intent(AudioPlayService.ACTION_PAUSE);
			controlBar.context.sendBroadcast(intent);
			((EnglishLearningDetailActivity)controlBar.context).dirty = false;
		} else {
			controlBar.previousButton.setImageDrawable(controlBar.context.getResources().getDrawable(R.drawable.gray_pauses));
			Intent intent = new Intent(AudioPlayService.ACTION_RESUME);
			controlBar.context.sendBroadcast(intent);
			((EnglishLearningDetailActivity)controlBar.context).dirty = true;
		}
		// The flag flips locally right away, and PlaybackStatusReceiver later resets it from the
		// status the service reports.
		controlBar.playing = !controlBar.playing;
	}

}
