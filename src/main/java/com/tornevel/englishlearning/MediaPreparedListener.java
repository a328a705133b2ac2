/*
 * Starts the progress broadcasts, first one second after the player reports prepared and then
 * every second.
 */
package com.tornevel.englishlearning;

import android.media.MediaPlayer;

import com.tornevel.base.util.Logger;

/*
 * 播放器准备就绪监听器
 * 准备就绪后开始音频文件的播放进度通知
 */
class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	final AudioPlayService service;

    MediaPreparedListener(AudioPlayService service) {
    	this.service = service;
    }

	@Override
	public void onPrepared(MediaPlayer mp) {
		Logger.logError(AudioPlayService.TAG, "mediaPlayer.onPrepared()");
		// Removing before posting keeps only one progress chain running when prepare fires again
		// on a replay. Without it, the broadcasts would double.
		service.handler.removeCallbacks(service.progressTask);
		service.handler.postDelayed(service.progressTask, 1000);
	}
	
}
