/*
 * Serializable audio source: a url, the play time and the file length, both numbers zero by
 * default.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

/**
 * 通用音频播放实体
 * 
 */
public class AudioInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String url;
	public int allTime=0;
	public long totalLength=0;//音频文件总长度

}
