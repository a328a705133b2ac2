/*
 * Collects the fields for adding a schedule plan: its name, whether it is user-defined, the linked
 * common plan id, the plan type, the reminder time, and lists of child ids, weekday ids and dates.
 * type is expected to hold PLAN_TYPE_WEEK or PLAN_TYPE_DAY, but the setter accepts any string.
 * toString builds a readable dump of every field.
 */
package com.tornevel.base.model;

import java.util.List;

public class ScheduleAddRequestBean {
	/** 计划类型：按星期 / 按天 */
	public static final String PLAN_TYPE_WEEK = "1";
	public static final String PLAN_TYPE_DAY = "2";
	/**
	 * 计划名称
	 */
	private String planName;
	
	/**
	 * 是否为自定义计划
	 */
	private boolean isUserDefine;
	
	/**
	 * 关联的通用计划
	 */
	private String refPlanTmpId;
	
	/**
	 * 计划类型
	 * 
	 * @see #PLAN_TYPE_WEEK
	 * @see #PLAN_TYPE_DAY
	 *  1.按星期
	 *  2.按天
	 */
	private String type;
	
	/**
	 * 指定时间
	 */
	private String remindTime;
	
	/**
	 * 关联的孩子
	 */
	private List<String> childIds;
	
	
	/**
	 * 关联星期计划
	 */
	private List<String> weekDayId;
	
	/**
	 * 关联的天计划
	 */
	private List<String> date;
	
	public List<String> getChildIds() {
		return childIds;
	}
	public List<String> getDate() {
		return date;
	}
	
	public String getPlanName() {
		return planName;
	}
	public String getRefPlanTmpId() {
		return refPlanTmpId;
	}
	public String getRemindTime() {
		return remindTime;
	}
	public String getType() {
		return type;
	}
	public List<String> getWeekDayId() {
		return weekDayId;
	}
	public boolean isUserDefine() {
		return isUserDefine;
	}
	public void setChildIds(List<String> childIds) {
		this.childIds = childIds;
	}
	public void setDate(List<String> date) {
		this.date = date;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public void setRefPlanTmpId(String refPlanTmpId) {
		this.refPlanTmpId = refPlanTmpId;
	}
	public void setRemindTime(String remindTime) {
		this.remindTime = remindTime;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUserDefine(boolean isUserDefine) {
		this.isUserDefine = isUserDefine;
	}
	public void setWeekDayId(List<String> weekDayId) {
		this.weekDayId = weekDayId;
	}
	
	@Override
	public String toString() {
		// Each list item is followed by a comma, and a null list adds nothing after its label; for
		// example childIds [a,b], weekDayId null and date [d] produce
		// ...childIds=a,b,,weekDayId=,date=d,].
		StringBuffer sb = new StringBuffer();
		// getCanonicalName gives the full package-qualified name, so the dump starts with
		// com.tornevel.base.model.ScheduleAddRequestBean:[planName=.
		sb.append(ScheduleAddRequestBean.class.getCanonicalName()).append(":[planName=")
		.append(this.planName).append(",isUserDefine=")
		.append(this.isUserDefine).append(",refPlanTmpId=")
		.append(this.refPlanTmpId).append(",type=").append(this.type).append(",remindTime=")
		.append(this.remindTime).append(",");
		sb.append("childIds=");
		if(childIds != null){
			for(String s : childIds){
				sb.append(s).append(",");
			}
		}
		sb.append(",weekDayId=");
		if(weekDayId != null){
			for(String s : weekDayId){
				sb.append(s).append(",");
			}
		}
		sb.append(",date=");
		if(date != null){
			for(String s : date){
				sb.append(s).append(",");
			}
		}
		sb.append("]");
		return sb.toString();
	}
	
	
}
