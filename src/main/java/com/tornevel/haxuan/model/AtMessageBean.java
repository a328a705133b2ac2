/*
 * User @ message with its text, creation time, sender details and a read flag.
 */
package com.tornevel.haxuan.model;

/**
 * 用户@消息
 * 
 */
public class AtMessageBean {
	public String msg; // 消息内容
	public long createDate;
	public String nickName;
	public String headIcon;
	public boolean isWatched; // 标识是否已看过该消息
}
