/*
 * Decides what happens when a track ends, based on the service's repeat count. A count of -1
 * replays forever, a positive count replays until that many plays are done, and any other value is
 * reset to 1 with no replay. Each replay resets the player and plays the local file if it exists,
 * otherwise the URL. When the count is used up, the shared status is marked finished and broadcast
 * once.
 */
package com.tornevel.englishlearning;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.tornevel.base.util.Logger;

/*
 * 播放完成监听器
 * 重复播放次数为-1表示无限循环播放，大于0表示需要播放的次数
 */
class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
	final AudioPlayService service;

    MediaCompletionListener(AudioPlayService service) {
    	this.service = service;
    }

	@Override
	public void onCompletion(MediaPlayer mp) {
		Logger.logError(AudioPlayService.TAG,  "mediaPlayer.onCompletion()");
		// 如果是-1，表示永远循环
		if (service.repeatTimes==-1) {
			service.resetPlayer();
			if (service.localFile.exists()) {
				service.playAudio(service.localFile.getPath(), false);
			} else {
				service.playAudio(service.audioInfo.url, true);
			}
		} else if (service.repeatTimes > 0) {
			// 如果指定了播放次数，每播放完成一次重复播放次数累加，直到指定的次数
			service.repeatsDone++;
			// The player is reset before replaying, and also before finishing, so resume can play
			// again from the start.
			service.resetPlayer();
			if (service.repeatsDone < service.repeatTimes ) {
				if (service.localFile.exists()) {
					service.playAudio(service.localFile.getPath(), false);
				} else {
					service.playAudio(service.audioInfo.url, true);
				}
			} else {
				// Status 3 tells the resume action to restart from the beginning rather than
				// calling start().
				service.playStatus.status = 3; // 播放结束
				service.playStatus.totalLength = service.totalLength;
				// Setting played seconds to the total makes the status receiver show the end time
				// and a full seek bar.
				service.playStatus.playedSeconds = service.playStatus.allTime;
				service.playStatus.downloadedLength = service.downloadedLength;
				service.playStatus.playLocalAudio = service.playLocal;
				service.playStatus.repeatTimes = service.repeatTimes;
				Intent intent = new Intent(AudioPlayService.ACTION_PLAYSTATUS_FEEDBACK);
				Bundle bundle = new Bundle();
				bundle.putSerializable("audioStatus",service.playStatus);
				intent.putExtras(bundle);
				// This single broadcast carries the final state, because the progress ticks are
				// removed below.
				service.sendBroadcast(intent);						
			}
		} else {
			// 其它值视为非正常值，重复次数改为1并重置播放器
			service.repeatTimes = 1;
			service.resetPlayer();
		}
		// Progress ticks stop on every completion. The prepared listener posts them again when the
		// player next reports prepared.
		service.handler.removeCallbacks(service.progressTask);
	}
	
}
