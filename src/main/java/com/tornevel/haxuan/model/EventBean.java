/*
 * Activity entry built on H5Bean with pictures, address, times, person count, status, type and
 * vote state. activityStartdate is in milliseconds; personNum is kept as a String and not as a
 * number.
 */
package com.tornevel.haxuan.model;

/**
 * 活动对象
 * 
 */
public class EventBean extends H5Bean{
	private static final long serialVersionUID = 1L;
	public String activityPicSmall;
	public String activityDetail;
	public String activityAddress;
	public long activityEndtime;
	public String personNum;
	public int status;// 活动状态
	public String activityId;
	public String activityPic;
	public long activityStartdate;// 毫秒
	public String activityTitle;// 活动标题
	public String activityType;// 活动类型
	public String voteType;//投票内容类型
	public boolean hasDone;// 是否已经投过票了
	
}
