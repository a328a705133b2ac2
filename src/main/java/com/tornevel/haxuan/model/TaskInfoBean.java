/*
 * One task entry, with its description, title, icon, type and id, all strings.
 */
package com.tornevel.haxuan.model;

public class TaskInfoBean {
	public String taskNameDesc;
	public String taskNameTitle;
	public String taskNameIcon;
	public String taskType;
	public String taskId;

}
