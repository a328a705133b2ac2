/*
 * Starts the detail activity's audio as soon as MediaPlayer reports it prepared, but only when the
 * activity says the ringer is not silent; otherwise nothing is started here.
 */
package com.tornevel.starshop;

import android.media.MediaPlayer;

/**
 * The goods' audio plays as soon as it is ready, unless the phone is silent.
 */
class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

	final StarShopDetailActivity activity;

	PlaybackPreparedListener(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (!activity.isRingerSilent()) {
			activity.resumeAudio();
		}
	}
}
