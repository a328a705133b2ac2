/*
 * Groups a day's plans, each a ScheduleTodayPlanBean in its list form, with that day's time string
 * and a success flag.
 */
package com.tornevel.base.model;

import java.util.List;

/**
 * 今日计划
 */
public class ScheduleTodayPlanListBean {

	private List<ScheduleTodayPlanBean> plans;// 当日计划
	private String plantime;// 当天时间
	private boolean success;// 请求成功

	public List<ScheduleTodayPlanBean> getPlans() {
		return plans;
	}

	public String getPlantime() {
		return plantime;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setPlans(List<ScheduleTodayPlanBean> plans) {
		this.plans = plans;
	}

	public void setPlantime(String plantime) {
		this.plantime = plantime;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
