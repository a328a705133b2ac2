/*
 * A help task id and its description text.
 */
package com.tornevel.haxuan.model;

public class TaskBean {
	public String helpTaskId;
	public String taskDesc;
}
