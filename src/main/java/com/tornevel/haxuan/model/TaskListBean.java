/*
 * Wraps the list of TaskInfoBean entries.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class TaskListBean  {
	public ArrayList<TaskInfoBean> tasks;
}
