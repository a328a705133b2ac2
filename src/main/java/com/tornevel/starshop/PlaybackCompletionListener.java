/*
 * When playback reaches the end, the button is reset to the play icon so it matches the stopped
 * player.
 */
package com.tornevel.starshop;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	final StarShopDetailActivity activity;

	PlaybackCompletionListener(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.playButton.setImageResource(activity.resHelper
				.getDrawableId("shop_play_btn")); //$NON-NLS-1$
	}

}
