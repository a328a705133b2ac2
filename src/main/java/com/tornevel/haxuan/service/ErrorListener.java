/*
 * Handles player errors by stopping the status tick, marking status 2 (paused) and broadcasting
 * one final snapshot. Returning true marks the error as handled, so MediaPlayer does not also call
 * the completion listener.
 */
package com.tornevel.haxuan.service;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {

	final AudioPlayService service;

	ErrorListener(AudioPlayService service) {
		this.service = service;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		service.handler.removeCallbacks(service.progressRunnable);

		// 2: paused
		service.playStatus.status = 2;
		service.broadcastPlayStatus();

		return true;
	}
}
