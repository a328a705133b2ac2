/*
 * Holds one schedule plan in flat form for database storage. It has the same fields as
 * SchedulePlanBean, but byDateDays, byWeekDays and childs are single strings, which
 * SchedulePlanBean.convertToSchedulePlanBeanForDB fills as comma-separated values. That conversion
 * never touches the public id field, so id stays 0 on a fresh object until it is set directly.
 * toString prints every field on one line.
 */
package com.tornevel.base.model;

public class SchedulePlanBeanForDB {
	public int id;// 数据库中纪录的Pk
	/** 订单类型 */
	private String orderType = "";
	/** 对于应用内订单，此类计划有一个taskId */
	private String taskId = "";
	private String taskDesc = "";
	/** 计划是否已经完成 */
	private boolean hasDone;
	private String planId;
	private String planName;
	private String planType;
	/** 计划指定时间 */
	private String remindTime;
	/**
	 * 如果计划按天来制定，该值不为null
	 */
	private String byDateDays;

	/**
	 * Like byDateDays, this receives the joined string from conversion, so a converted plan has ""
	 * here rather than null, and ["1","3"] becomes "1,3".
	 */
	private String byWeekDays;

	/** 关联到的孩子Id */
	private String childs;

	/**
	 * 该计划是否是用户自己添加的
	 */
	private boolean isUserDefined;

	/**
	 * 该计划关联到的通用计划
	 */
	private String refTmpId;

	/**
	 * Returns the joined string as stored; splitting it back into entries is left to the caller.
	 */
	public String getByDateDays() {
		return byDateDays;
	}

	public String getByWeekDays() {
		return byWeekDays;
	}

	public String getChilds() {
		return childs;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPlanId() {
		return planId;
	}

	public String getPlanName() {
		return planName;
	}

	public String getPlanType() {
		return planType;
	}

	public String getRefTmpId() {
		return refTmpId;
	}

	public String getRemindTime() {
		return remindTime;
	}

	public String getTaskDesc() {
		return taskDesc;
	}

	public String getTaskId() {
		return taskId;
	}

	public boolean isHasDone() {
		return hasDone;
	}

	public boolean isUserDefined() {
		return isUserDefined;
	}

	public void setByDateDays(String byDateDays) {
		this.byDateDays = byDateDays;
	}

	public void setByWeekDays(String byWeekDays) {
		this.byWeekDays = byWeekDays;
	}

	public void setChilds(String childs) {
		this.childs = childs;
	}

	public void setHasDone(boolean hasDone) {
		this.hasDone = hasDone;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public void setRefTmpId(String refTmpId) {
		this.refTmpId = refTmpId;
	}

	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}

	public void setTaskDesc(String taskDesc) {
		this.taskDesc = taskDesc;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setUserDefined(boolean isUserDefined) {
		this.isUserDefined = isUserDefined;
	}

	@Override
	public String toString() {
		// getSimpleName gives only the class name, so the output starts with
		// SchedulePlanBeanForDB:[id:, followed by each field in a fixed order, with null printed
		// as "null".
		StringBuffer sb = new StringBuffer("");
		sb.append(SchedulePlanBeanForDB.class.getSimpleName()).append(":")
				.append("[id:").append(this.id).append(",planId:")
				.append(this.planId).append(",")
				.append("planName:").append(this.planName)
				.append(",planType:").append(this.planType)
				.append(",remindTime:").append(this.remindTime).append(",")
				.append("byDateDays:").append(this.byDateDays)
				.append(",byWeekDays:").append(this.byWeekDays).append(",")
				.append("isUserDefined:").append(this.isUserDefined)
				.append(",refTmpId:").append(this.refTmpId).append(",")
				.append("childs:").append(this.childs)
				.append(",orderType").append(this.orderType).append(",taskId")
				.append(this.taskId).append(",taskDesc").append(this.taskDesc)
				.append("]");
		return sb.toString();
	}
}
