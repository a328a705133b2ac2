/*
 * Moves the audio bar to the next playable lesson item, skipping items marked isTitle, using the
 * bar's lessonItems and currentIndex.
 */
package com.tornevel.haxuan.view;

import android.view.View;

/**
 * Plays the song after the current one, passing over module titles.
 */
class NextClickListener implements View.OnClickListener {
	final AudioControlBar bar;

	NextClickListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.lessonItems == null) {
			return;
		}
		int pos = bar.currentIndex + 1;
		while (pos < bar.lessonItems.size() && bar.lessonItems.get(pos).isTitle) {
			pos++;
		}
		// At the last playable item nothing happens; there is no wrap back to the start.
		if (pos < bar.lessonItems.size()) {
			bar.select(pos);
		}
	}
}
