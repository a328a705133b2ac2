/*
 * Holds a list of smaller activities.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class EventTypeListBean {
	public ArrayList<EventBean> smallActivities;
}
