/*
 * Toggles audio playback on the detail screen: the button icon switches to show the next action,
 * and pausedByUser records whether the user stopped playback.
 */
package com.tornevel.starshop;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {

	final GoodsDetailCallback host;

	PlayPauseClickListener(GoodsDetailCallback host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// The player's live state, not a stored flag, decides which way the toggle goes.
		if (host.activity.mediaPlayer.isPlaying()) {
			host.activity.playButton.setImageResource(host.activity.resHelper
					.getDrawableId("shop_play_btn")); //$NON-NLS-1$
			host.activity.pauseAudio();
			host.activity.pausedByUser = true;
		} else {
			host.activity.playButton.setImageResource(host.activity.resHelper
					.getDrawableId("shop_pause_btn")); //$NON-NLS-1$
			host.activity.resumeAudio();
			host.activity.pausedByUser = false;
		}
	}

}
