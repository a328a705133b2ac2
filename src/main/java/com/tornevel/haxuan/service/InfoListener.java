/*
 * Maps MediaPlayer info events to the shared status: buffering start sets 0 and buffering end sets
 * 1. Every info event, recognised or not, triggers a status broadcast.
 */
package com.tornevel.haxuan.service;

import android.media.MediaPlayer;

import com.tornevel.haxuan.util.AppLogger;

class InfoListener implements MediaPlayer.OnInfoListener {

	final AudioPlayService service;

	InfoListener(AudioPlayService service) {
		this.service = service;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// 0: buffering, 1: playing
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			service.playStatus.status = 0;
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			service.playStatus.status = 1;
			break;
		case 703:
			service.playStatus.status = 0;
			break;
		}
		service.broadcastPlayStatus();
		AppLogger.logError(AudioPlayService.TAG, "setOnInfoListener() what=" + what + " extra="
				+ extra);
		// Returning false tells MediaPlayer the info event was not handled here.
		return false;
	}
}
