/*
 * Decides what happens when a track ends, based on repeatTimes: -1 replays endlessly, a positive
 * value replays until playedCount reaches it, and any other value resets the setting to 1 and
 * stops. Each replay rebuilds the player and prefers the cached file over the URL.
 */
package com.tornevel.haxuan.service;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.tornevel.haxuan.util.AppLogger;

class CompletionListener implements MediaPlayer.OnCompletionListener {

	final AudioPlayService service;

	CompletionListener(AudioPlayService service) {
		this.service = service;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		AppLogger.logError(AudioPlayService.TAG, "mediaPlayer.onCompletion()");

		// -1 repeats forever
		if (service.repeatTimes == -1) {
			service.resetMediaPlayer();
			if (service.localFile.exists()) {
				service.playAudio(service.localFile.getPath(), false);
			} else {
				service.playAudio(service.audioInfo.url, true);
			}
		} else if (service.repeatTimes > 0) {
			// Example: with repeatTimes 3, playedCount is 1 after the first end and the track
			// replays; after the third end it is 3 and the track is finished.
			service.playedCount++;
			service.resetMediaPlayer();
			if (service.playedCount < service.repeatTimes) {
				if (service.localFile.exists()) {
					service.playAudio(service.localFile.getPath(), false);
				} else {
					service.playAudio(service.audioInfo.url, true);
				}
			} else {
				// 3: finished
				service.playStatus.status = 3;
				// The final snapshot is filled from stored values because the player was just
				// reset and cannot be queried; playedSeconds is set to the full length.
				service.playStatus.totalLength = service.totalLength;
				service.playStatus.playedSeconds = service.playStatus.allTime;
				service.playStatus.downloadedLength = service.downloadedBytes;
				service.playStatus.playLocalAudio = service.playLocal;
				service.playStatus.repeatTimes = service.repeatTimes;
				Intent currentStatus = new Intent(AudioPlayService.ACTION_STATUS_FEEDBACK);
				Bundle bundle = new Bundle();
				bundle.putSerializable("audioStatus", service.playStatus);
				currentStatus.putExtras(bundle);
				service.sendBroadcast(currentStatus);
			}
		} else {
			service.repeatTimes = 1;
			service.resetMediaPlayer();
		}
		// The tick stops in every branch and restarts only when a prepared callback posts it
		// again.
		service.handler.removeCallbacks(service.progressRunnable);
	}
}
