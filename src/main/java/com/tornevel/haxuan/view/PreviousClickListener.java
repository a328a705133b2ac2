/*
 * Mirror of the next button: walks lessonItems backwards from currentIndex.
 */
package com.tornevel.haxuan.view;

import android.view.View;

/**
 * The button before play/pause (previousButton): plays the song before the current one, passing
 * over module titles.
 */
class PreviousClickListener implements View.OnClickListener {
	final AudioControlBar bar;

	PreviousClickListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.lessonItems == null) {
			return;
		}
		int pos = bar.currentIndex - 1;
		while (pos >= 0 && bar.lessonItems.get(pos).isTitle) {
			pos--;
		}
		// If only titles come before the current item, pos ends at -1 and nothing is selected.
		if (pos >= 0) {
			bar.select(pos);
		}
	}
}
