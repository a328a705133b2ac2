/*
 * Serializable award entry with an outbound link and title, activity id, picture, name and type
 * codes; outUrl starts empty.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

public class TodayawardsBean implements Serializable {

	public String outUrl = "";
	public String outUrlTitle;
	public String goodsActivityId;
	public String pic;
	public String awardName;
	public String browseType;
	public String awardSupport;
	public int key;
	public String jumpType;
}
