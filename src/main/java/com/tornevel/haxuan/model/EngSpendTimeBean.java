/*
 * Time spent on a given date, in seconds.
 */
package com.tornevel.haxuan.model;

public class EngSpendTimeBean {
	public String date;
	public int seconds;
}
