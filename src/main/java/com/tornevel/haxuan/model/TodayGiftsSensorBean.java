/*
 * Sensor-type send result: success, num, allowIn, bidKey and credit fields.
 */
package com.tornevel.haxuan.model;

/**
 * 发送通用bid：22传感型
 *
 */
public class TodayGiftsSensorBean {

	public boolean success;
	public String num;
	public boolean allowIn;
	public int bidKey;
	public String credit;
}
