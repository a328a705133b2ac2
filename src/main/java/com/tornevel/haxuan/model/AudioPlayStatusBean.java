/*
 * Audio state that extends AudioInfoBean with local/remote choice, repeat count, download
 * progress, status and played seconds.
 */
package com.tornevel.haxuan.model;

/**
 * 音频播放状态实体
 * 
 */
public class AudioPlayStatusBean extends AudioInfoBean {
	public boolean playLocalAudio;// 是否播放的本地音频
	public int repeatTimes;// 当前播放的次数
	public long downloadedLength;//已下载的长度
	public int status;
	public int playedSeconds;// 播放了的秒数
}
