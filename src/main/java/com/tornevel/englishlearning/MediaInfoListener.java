/*
 * Maps the player's buffering info events onto the shared status (0 buffering, 1 playing). It
 * broadcasts the status after every info event, including those it does not map.
 */
package com.tornevel.englishlearning;

import android.media.MediaPlayer;

import com.tornevel.base.util.Logger;

/*
 * 媒体文件信息监听器
 * 主要是为了在播放的时候显示缓冲信息
 */
class MediaInfoListener implements MediaPlayer.OnInfoListener {
	final AudioPlayService service;

    MediaInfoListener(AudioPlayService service) {
    	this.service = service;
    }

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch(what){
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			service.playStatus.status = 0; // 缓冲中
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			service.playStatus.status = 1; // 播放中
			break;
		case 703:
			service.playStatus.status = 0; // 缓冲中
			break;
		default:
			break;
		}
		service.sendPlayStatus();
		Logger.logError(AudioPlayService.TAG, "setOnInfoListener() what=" + what + " extra=" + extra);
		// Returning false reports the info as not handled.
		return false;
	}
	
}
