/*
 * Holds a success flag, a plan time string and the list of SchedulePlanBean plans; each plan can
 * be turned into its storage form with SchedulePlanBean.convertToSchedulePlanBeanForDB.
 */
package com.tornevel.base.model;

import java.util.List;

public class SchedulePlanListBean {

	private boolean success;
	private String plantime;
	private List<SchedulePlanBean> plans;

	public List<SchedulePlanBean> getPlans() {
		return plans;
	}

	public String getPlantime() {
		return plantime;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setPlans(List<SchedulePlanBean> plans) {
		this.plans = plans;
	}

	public void setPlantime(String plantime) {
		this.plantime = plantime;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
