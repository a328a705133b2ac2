/*
 * Holds the same plan as ScheduleTodayPlanBean in a shape meant for storage: the three lists
 * become single Strings, and a numeric id and a creation time are added.
 * convertToScheduleTodayPlanBean rebuilds the in-memory bean by copying fields and splitting those
 * Strings on a comma, the same separator the forward converter joins with. id and creatTime have
 * no counterpart in the in-memory bean, so they are dropped on that trip.
 */
package com.tornevel.base.model;

import com.tornevel.base.util.StringUtils;

/**
 * 计划
 */
public class ScheduleTodayPlanBeanForDB {
	/**
	 * Public and not set by either converter, so it stays 0 unless other code assigns it.
	 */
	public int id;
	private String achId;// 成就id
	private String days;// 连坚持报了几天
	private boolean hasDone;// 当日是否已执行
	private boolean isOpened;// 是否启用
	private boolean isSlided;// 是否右滑提醒过
	private String pic;// 成就图片
	private String planId;// 计划id
	private String planName;// 计划名称
	private String planType;// 计划类型
	private boolean isUserDefined;//是否是用户自定义计划
	private String remindTime;// 提醒时间
	/**
	 * These hold the comma-joined forms of the in-memory lists, and a null or empty value is
	 * passed to StringUtils.split as it is.
	 */
	private String byDateDays;// 根据每月几号提醒
	private String byWeekDays;// 根据每周几提醒
	private String childs;// 包含的子计划
	/**
	 * Set only by ScheduleTodayPlanBean.convertToScheduleTodayPlanBeanForDB, which stores the day
	 * of conversion.
	 */
	private String creatTime;
	/**
	 * These start as empty strings, so a row built without setting them holds empty text rather
	 * than null.
	 */
	private String orderType="";// 序号
	private String taskId="";// 成就/勋章defaultTaskId
	private String taskDesc="";

	public String getAchId() {
		return achId;
	}

	public String getByDateDays() {
		return byDateDays;
	}

	public String getByWeekDays() {
		return byWeekDays;
	}

	public String getChilds() {
		return childs;
	}

	public String getCreatTime() {
		return creatTime;
	}

	public String getDays() {
		return days;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPic() {
		return pic;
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

	public boolean isOpened() {
		return isOpened;
	}

	public boolean isSlided() {
		return isSlided;
	}

	public boolean isUserDefined() {
		return isUserDefined;
	}

	public void setAchId(String achId) {
		this.achId = achId;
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

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public void setHasDone(boolean hasDone) {
		this.hasDone = hasDone;
	}

	public void setOpened(boolean isOpened) {
		this.isOpened = isOpened;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPic(String pic) {
		this.pic = pic;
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

	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}

	public void setSlided(boolean isSlided) {
		this.isSlided = isSlided;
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

	/**
	 * Writes the stored fields into an existing newObj and does nothing when either argument is
	 * null. No object is created here, so the caller must supply the target.
	 */
	public static void convertToScheduleTodayPlanBean(
			ScheduleTodayPlanBeanForDB bean, ScheduleTodayPlanBean newObj) {
		if (bean != null && newObj != null) {
			newObj.setAchId(bean.getAchId());
			newObj.setDays(bean.getDays());
			newObj.setHasDone(bean.isHasDone());
			newObj.setOpened(bean.isOpened());
			newObj.setPic(bean.getPic());
			newObj.setPlanId(bean.getPlanId());
			newObj.setPlanName(bean.getPlanName());
			newObj.setPlanType(bean.getPlanType());
			newObj.setRemindTime(bean.getRemindTime());
			newObj.setSlided(bean.isSlided());
			newObj.setUserDefined(bean.isUserDefined());
			// Each comma-joined String is turned back into a list by StringUtils.split, using the
			// same comma that was used for joining.
			newObj.setByDateDays(StringUtils.split(bean.getByDateDays(), ","));
			newObj.setByWeekDays(StringUtils.split(bean.getByWeekDays(), ","));
			newObj.setChilds(StringUtils.split(bean.getChilds(), ","));
			newObj.setOrderType(bean.getOrderType());
			newObj.setTaskId(bean.getTaskId());
			newObj.setTaskDesc(bean.getTaskDesc());
		}
	}

}
