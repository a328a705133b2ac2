/*
 * Holds the result of adding a plan: a success flag, whether the plan list needs refreshing, a
 * plan time string and the new plan id; every field is false or null until set.
 */
package com.tornevel.base.model;

public class ScheduleAddResponseBean {
	
	private boolean success;
	
	/** 是否需要刷新计划列表 */
	private boolean needRefresh;
	
	private String plantime;
	
	private String planId;
	
	public String getPlanId() {
		return planId;
	}

	public String getPlantime() {
		return plantime;
	}

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public void setPlantime(String plantime) {
		this.plantime = plantime;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	
}
