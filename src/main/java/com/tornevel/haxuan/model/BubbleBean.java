/*
 * Bubble counts and times: goods, activity, program and study times plus the @-me message count.
 */
package com.tornevel.haxuan.model;

/**
 * 气泡对象
 * 
 */
public class BubbleBean {
	public long goodsTime;
	public long activityTime;
	public long programTime;
	public int messgeAtMeCount;//@我的消息个数
	public long studyTime;
}
