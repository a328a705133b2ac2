/*
 * Holds one item of a common plan with its own id, a parent id and a plan name;
 * SchedulePlanGroupBean keeps a list of these.
 */
package com.tornevel.base.model;

public class SchedulePlanDetailBean {
	private String planName;
	private String id;
	private String parentId;
	public String getId() {
		return id;
	}
	public String getParentId() {
		return parentId;
	}
	public String getPlanName() {
		return planName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	@Override
	public String toString() {
		// Prints all three fields, with null printed as "null".
		return "[id:"+id+",planName:"+planName+",parentId:"+parentId+"]";
	}
	
}
