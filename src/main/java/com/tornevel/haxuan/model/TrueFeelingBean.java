/*
 * One posted moment: picture, video, view count, ids, nickname, text and creation time.
 */
package com.tornevel.haxuan.model;

public class TrueFeelingBean {
	public String pic;
	public String video;
	public String watchedTimes;
	public String id;
	public String nickName;
	public String uid;
	public String text;
	public String createTime;
}
