/*
 * Holds one schedule plan in list form and converts it into SchedulePlanBeanForDB, whose list
 * fields are single comma-separated strings. convertToSchedulePlanBeanForDB copies each scalar
 * field through the getters, then joins byDateDays, byWeekDays and childs in that order, filling a
 * caller-supplied object in place. The order type, task id and task description start as empty
 * strings; the other fields start as null or false.
 */
package com.tornevel.base.model;

import java.util.ArrayList;
import java.util.List;

public class SchedulePlanBean {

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
	private List<String> byDateDays;

	/**
	 * Conversion treats a null value here the same as an empty list and stores "".
	 */
	private List<String> byWeekDays;

	/** 关联到的孩子Id */
	private List<String> childs;

	/**
	 * 该计划是否是用户自己添加的
	 */
	private boolean isUserDefined;

	/**
	 * 该计划关联到的通用计划
	 */
	private String refTmpId;

	/**
	 * Does nothing when src is null. It writes into dst field by field and returns nothing, so the
	 * result can only be seen through the dst object the caller passed in.
	 */
	public static void convertToSchedulePlanBeanForDB(SchedulePlanBean src,
			SchedulePlanBeanForDB dst) {
		if (src == null)
			return;
		if (dst == null) {
			dst = new SchedulePlanBeanForDB();
		}
		dst.setHasDone(src.hasDone);
		dst.setPlanId(src.getPlanId());
		dst.setPlanName(src.getPlanName());
		dst.setPlanType(src.getPlanType());
		dst.setRemindTime(src.getRemindTime());
		dst.setRefTmpId(src.getRefTmpId());
		dst.setUserDefined(src.isUserDefined());
		// childs must be non-null here, because it is iterated directly. byDateDays is null for a
		// plan by weekday; a null or empty list stores "". ["1","3"] stores "1,3".
		StringBuffer sb = new StringBuffer("");
		for (String s : src.getByDateDays() != null ? src.getByDateDays() : new ArrayList<String>()) {
			// The first entry is detected by the buffer still being empty, so an empty string as
			// the first entry is followed by the next entry without a comma: ["","5"] stores "5".
			if (sb.toString().equals("")) {
				sb.append(s);
			} else {
				sb.append("," + s);
			}
		}
		dst.setByDateDays(sb.toString());
		sb = new StringBuffer("");
		for (String s : src.getByWeekDays() != null ? src.getByWeekDays() : new ArrayList<String>()) {
			if (sb.toString().equals("")) {
				sb.append(s);
			} else {
				sb.append("," + s);
			}
		}
		dst.setByWeekDays(sb.toString());
		sb = new StringBuffer("");
		for (String s : src.getChilds()) {
			if (sb.toString().equals("")) {
				sb.append(s);
			} else {
				sb.append("," + s);
			}
		}
		dst.setChilds(sb.toString());

		// These three fields are copied unchanged and last, so a null set on the source replaces
		// the empty-string default on the target.
		dst.setOrderType(src.getOrderType());
		dst.setTaskId(src.getTaskId());
		dst.setTaskDesc(src.getTaskDesc());
	}

	public List<String> getByDateDays() {
		return byDateDays;
	}

	public List<String> getByWeekDays() {
		return byWeekDays;
	}

	public List<String> getChilds() {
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

	public void setByDateDays(List<String> byDateDays) {
		this.byDateDays = byDateDays;
	}

	public void setByWeekDays(List<String> byWeekDays) {
		this.byWeekDays = byWeekDays;
	}

	public void setChilds(List<String> childs) {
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

}
