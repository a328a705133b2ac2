package com.tornevel.englishlearning;

import android.media.MediaPlayer;

/*
 * 播放错误截获
 * 出错时停止进度通知，并把状态设为暂停
 */
class MediaErrorListener implements MediaPlayer.OnErrorListener {
	final AudioPlayService service;

    MediaErrorListener(AudioPlayService service) {
    	this.service = service;
    }

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		service.handler.removeCallbacks(service.progressTask);
		service.playStatus.status = 2; // 暂停
		service.sendPlayStatus();
		// Returning true marks the error as handled, so MediaPlayer does not call the completion listener.
		return true;
	}
	
}
