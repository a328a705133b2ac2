/*
 * Restarts the once-per-second status tick when the player finishes preparing. Removing pending
 * callbacks first keeps repeated preparations from stacking several ticks that would broadcast
 * more than once a second.
 */
package com.tornevel.haxuan.service;

import android.media.MediaPlayer;

import com.tornevel.haxuan.util.AppLogger;

class PreparedListener implements MediaPlayer.OnPreparedListener {

	final AudioPlayService service;

	PreparedListener(AudioPlayService service) {
		this.service = service;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		AppLogger.logError(AudioPlayService.TAG, "mediaPlayer.onPrepared()");
		service.handler.removeCallbacks(service.progressRunnable);
		service.handler.postDelayed(service.progressRunnable, 1000);
	}
}
