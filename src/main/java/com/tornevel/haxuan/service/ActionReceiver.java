/*
 * Turns control broadcasts addressed to AudioPlayService into changes to its player and shared
 * state, reaching directly into the service's package-private fields. Status codes written here
 * follow the service's convention: 1 playing, 2 paused, 3 finished.
 */
package com.tornevel.haxuan.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.haxuan.util.AppLogger;

class ActionReceiver extends BroadcastReceiver {

	final AudioPlayService service;

	ActionReceiver(AudioPlayService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		AppLogger.logError(AudioPlayService.TAG, "onReceive() action = " + action);
		if (!TextUtils.isEmpty(action)) {
			if (action.equals(AudioPlayService.ACTION_SET_REPEAT)) {
				// The sender must attach an extras bundle; a missing key means one play.
				// CompletionListener reads this value when a track ends, and -1 makes it replay
				// endlessly.
				service.repeatTimes = intent.getExtras().getInt("repeatTimes",
						1);
				AppLogger.logError(AudioPlayService.TAG, "set repeatTimes = "
						+ service.repeatTimes);
			} else if (action.equals(AudioPlayService.ACTION_PLAY)) {
				service.audioPlay(intent);
			} else if (action.equals(AudioPlayService.ACTION_PAUSE)) {
				if (service.mediaPlayer.isPlaying()) {
					service.mediaPlayer.pause();
					// 2: paused
					service.playStatus.status = 2;
				}
			} else if (action.equals(AudioPlayService.ACTION_RESUME)) {
				// Resume acts only when nothing is playing and a data source has been set;
				// prepared becomes true as soon as playAudio assigns the source, before
				// asynchronous preparation ends.
				if (!service.mediaPlayer.isPlaying() && service.prepared) {
					AppLogger.logError(AudioPlayService.TAG, "ACTION_RESUME");
					// 3: finished, so start over
					if (service.playStatus.status == 3) {
						// Resetting the counter lets a finished track run the full repeat cycle
						// again, rebuilding the player from the cached file if the download
						// completed, or streaming the URL otherwise.
						service.playedCount = 0;
						service.resetMediaPlayer();
						if (service.localFile.exists()) {
							service.playAudio(service.localFile.getPath(),
									false);
						} else {
							service.playAudio(service.audioInfo.url,
									true);
						}
					} else {
						service.mediaPlayer.start();
					}
					service.playStatus.status = 1;
				}
			} else if (action.equals(AudioPlayService.ACTION_SEEK)) {
				int seekPosition = intent.getIntExtra("seek", -1);
				AppLogger.logError(AudioPlayService.TAG, "ACTION_SEEK to:" + seekPosition + ":"
						+ service.prepared);
				if (seekPosition > 0 && service.prepared) {
					// The extra is in seconds and MediaPlayer expects milliseconds, so seek 30
					// becomes 30000; zero, negative values and the -1 default are ignored.
					service.mediaPlayer.seekTo(seekPosition * 1000);
				}
			} else if (action.equals(AudioPlayService.ACTION_STOP_SERVICE)) {
				// Stopping the service runs onDestroy, which releases the player and unregisters
				// this receiver.
				service.stopSelf();
			}
		}
	}
}
