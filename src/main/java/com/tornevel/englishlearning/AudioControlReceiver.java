/*
 * Turns audio control broadcasts into actions on the playback service: setting the repeat count,
 * playing, pausing, resuming, seeking or stopping the service. It writes the shared status codes
 * (1 playing, 2 paused) that later status broadcasts report. An empty action or an unlisted one is
 * ignored.
 */
package com.tornevel.englishlearning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.base.util.Logger;

/**
 * 音频控制消息广播接收器
 * 处理设置重复次数、播放、暂停、继续、拖动进度和停止服务
 */
class AudioControlReceiver extends BroadcastReceiver {
	final AudioPlayService service;

    AudioControlReceiver(AudioPlayService service) {
    	this.service = service;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Logger.logError(AudioPlayService.TAG, "onReceive() action = " + action);
		if(!TextUtils.isEmpty(action)){
			if(action.equals(AudioPlayService.ACTION_SET_REPEAT)){
				// If the extra is missing, the repeat count falls back to 1.
				service.repeatTimes = intent.getExtras().getInt("repeatTimes", 1);
				Logger.logError(AudioPlayService.TAG,  "set repeatTimes = " + service.repeatTimes);
			}
			else if(action.equals(AudioPlayService.ACTION_PLAY)){
				service.audioPlay(intent);
			}
			else if(action.equals(AudioPlayService.ACTION_PAUSE)){
				// Pausing, and setting status 2, happens only while the player is actually
				// playing.
				if (service.mediaPlayer.isPlaying()) {
					service.mediaPlayer.pause();
					service.playStatus.status = 2; // 暂停
				}
			}
			else if(action.equals(AudioPlayService.ACTION_RESUME)){
				if (!service.mediaPlayer.isPlaying()) {
					// Resume does nothing until the player has been prepared at least once.
					if(service.prepared){
						Logger.logError(AudioPlayService.TAG,  "ACTION_RESUME");
						// 已经播放结束的话从头重新播放
						if (service.playStatus.status == 3 ) {
							// Clearing the finished-play counter makes the repeat count start over
							// from the first play.
							service.repeatsDone = 0;
							service.resetPlayer();
							// The local copy exists only after a finished download is renamed into
							// place; otherwise the remote URL is streamed.
							if (service.localFile.exists()) {
								service.playAudio(service.localFile.getPath(), false);
							} else {
								service.playAudio(service.audioInfo.url, true);
							}
						} else {
							service.mediaPlayer.start();
						}
						service.playStatus.status = 1; // 播放中
					}
				}
			}
			else if(action.equals(AudioPlayService.ACTION_SEEK)){
				int seek = intent.getIntExtra("seek", -1);
				Logger.logError(AudioPlayService.TAG,  "ACTION_SEEK to:" + seek + ":" + service.prepared);
				// A missing extra (-1) or a seek to 0 is ignored.
				if (seek > 0 ) {
					if(service.prepared){
						// The extra is in seconds and MediaPlayer expects milliseconds, so 75
						// becomes 75000.
						service.mediaPlayer.seekTo(seek * 1000);
					}
				}
			}
			else if(action.equals(AudioPlayService.ACTION_STOP_SERVICE)){
				service.stopSelf();
			}
		}
	}
}
