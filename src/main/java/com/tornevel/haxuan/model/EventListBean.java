/*
 * Activity list holder with separate offline and online lists plus a success flag and a message.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

/**
 * 活动列表页面对象
 * 
 */
public class EventListBean {

	public boolean success;
	public String msg;
	public ArrayList<EventBean> spotActivitys;// 线下活动列表
	public ArrayList<EventBean> netActivitys;

}
