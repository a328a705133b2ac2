/*
 * Holds a list of activities together with a success flag and a message.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class ActivitiesBean {

	public boolean success;
	public String msg;
	public ArrayList<EventBean> activities;

}
