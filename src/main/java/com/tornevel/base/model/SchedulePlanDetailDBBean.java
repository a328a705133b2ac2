/*
 * Holds a stored plan record whose fields mirror ScheduleAddRequestBean, except that the child
 * ids, weekday ids and dates are single strings instead of lists. It also adds a planId and an int
 * id.
 */
package com.tornevel.base.model;

/**
 * 数据库存储计划实体类
 * 
 */
public class SchedulePlanDetailDBBean {
	/**
	 * The only private field; every other field is public as well as having accessors, so those
	 * values can be written without going through the setters.
	 */
	private int id;
	public String planId ;
	public String planName ;
	public boolean isUserDefine;
	public String refPlanTmpId ;
	public String weekDayId ;
	public String date ;
	public String childIds ;
	/**
	 * type and the list-like strings are stored exactly as given, and nothing here checks their
	 * format.
	 */
	public String type ;
	/** 格式为：HH:MM */
	public String remindTime ;
	public String getChildIds() {
		return childIds;
	}
	public String getDate() {
		return date;
	}
	public int getId() {
		return id;
	}
	
	public String getPlanId() {
		return planId;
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
	public String getWeekDayId() {
		return weekDayId;
	}
	public boolean isUserDefine() {
		return isUserDefine;
	}
	public void setChildIds(String childIds) {
		this.childIds = childIds;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public void setPlanId(String planId) {
		this.planId = planId;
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
	public void setWeekDayId(String weekDayId) {
		this.weekDayId = weekDayId;
	}
	
	@Override
	public String toString() {
		// Leaves out id, so two records that differ only in id print the same.
		return "[planId="+this.planId+",planName="+this.planName+",isUserDefine="+this.isUserDefine+",refPlanTmpId="+this.refPlanTmpId+",weekDayId="+this.weekDayId+",date="+this.date+",childIds="+this.childIds+",type="+this.type+",remindTime="+this.remindTime+"]";
	}
	
}
