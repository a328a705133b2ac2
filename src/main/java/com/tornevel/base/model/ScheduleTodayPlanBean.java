/*
 * Holds one plan in memory, with its reminder days and sub-plans kept as String lists. It also
 * converts the plan into the flat ScheduleTodayPlanBeanForDB form used for storage. The static
 * converter copies each field one by one, turns the three lists into comma-joined Strings, and
 * adds a creation date that this bean does not carry. ScheduleTodayPlanBeanForDB does the reverse
 * step by splitting on the same comma, so both sides must keep that separator in step.
 */
package com.tornevel.base.model;

import com.tornevel.haxuan.util.DateFormatter;
import com.tornevel.base.util.StringUtils;

import java.util.List;

/**
 * 计划
 */
public class ScheduleTodayPlanBean {
	private String achId;// 成就id
	/**
	 * Kept as a String rather than a number, and copied through unchanged in both directions of
	 * conversion.
	 */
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
	 * These three lists are the only fields whose type differs from the stored form: there each
	 * one is a single comma-joined String, split on the comma again when read back.
	 */
	private List<String> byDateDays;// 根据每月几号提醒
	private List<String> byWeekDays;// 根据每周几提醒
	private List<String> childs;// 包含的子计划
	/**
	 * Unlike the other String fields, which start as null, these three start as empty strings and
	 * keep that value until a setter changes it.
	 */
	private String orderType="";// 序号
	private String taskId="";// 成就/勋章defaultTaskId
	private String taskDesc="";
	
	public String getAchId() {
		return achId;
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

	public void setByDateDays(List<String> byDateDays) {
		this.byDateDays = byDateDays;
	}

	public void setByWeekDays(List<String> byWeekDays) {
		this.byWeekDays = byWeekDays;
	}

	public void setChilds(List<String> childs) {
		this.childs = childs;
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
	 * Writes bean's values into newObj field by field, and writes nothing when bean is null. Every
	 * field is copied as-is except the three lists, which are joined, and the creation time, which
	 * is computed here.
	 */
	public static void convertToScheduleTodayPlanBeanForDB(
			ScheduleTodayPlanBean bean,ScheduleTodayPlanBeanForDB newObj) {
		if(bean!=null){
			if(newObj==null){
				newObj=new ScheduleTodayPlanBeanForDB();
			}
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
			// Each list goes to StringUtils.join with a comma separator, so it fits the single
			// String field of the stored form.
			newObj.setByDateDays(StringUtils.join(bean.getByDateDays(),","));
			newObj.setByWeekDays(StringUtils.join(bean.getByWeekDays(),","));
			newObj.setChilds(StringUtils.join(bean.getChilds(),","));
			// The creation time comes from the clock at the moment of conversion, formatted with
			// the yyyy-MM-dd pattern. Converting the same plan on two different days therefore
			// gives two different values.
			newObj.setCreatTime(DateFormatter.formatDate(System.currentTimeMillis(),"yyyy-MM-dd"));
			newObj.setOrderType(bean.getOrderType());
			newObj.setTaskId(bean.getTaskId());
			newObj.setTaskDesc(bean.getTaskDesc());
		}
	}

}
