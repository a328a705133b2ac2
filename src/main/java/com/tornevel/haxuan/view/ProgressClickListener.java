/*
 * An empty click handler; setting it makes the view clickable, so the view consumes the tap.
 */
package com.tornevel.haxuan.view;

import android.view.View;

/**
 * Takes the taps on the bar's background, so they do not reach the list under it.
 */
class ProgressClickListener implements View.OnClickListener {
	final AudioControlBar bar;

	ProgressClickListener(AudioControlBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
	}
}
