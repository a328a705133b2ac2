/*
 * Vote option with title, description, vote rate and count, pictures, and whether it is my choice.
 */
package com.tornevel.haxuan.model;

public class ChooseBean {
	public String id;
	public String title;
	public String desc;
	public double rate;// {"id":"1","title":"不同意","rate":0.0,"desc":""},
	public String pic;
	public int num;
	public String bigPic;
	public boolean votedItem;// 是否是我投票的选项
	public String activityContent;
}
