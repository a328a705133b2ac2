/*
 * Holds a named group of common plans for an age range given as from and to strings, with an int
 * id, a picture string and its list of SchedulePlanDetailBean items.
 */
package com.tornevel.base.model;

import java.util.List;

public class SchedulePlanGroupBean {
	private String itemPlanName;
	private String ageFrom;
	private String ageTo;
	private List<SchedulePlanDetailBean> itemPlanDetail;
	private int id;
	private String pic;
	public String getAgeFrom() {
		return ageFrom;
	}
	public String getAgeTo() {
		return ageTo;
	}
	public int getId() {
		return id;
	}
	public List<SchedulePlanDetailBean> getItemPlanDetail() {
		return itemPlanDetail;
	}
	public String getItemPlanName() {
		return itemPlanName;
	}
	public String getPic() {
		return pic;
	}
	public void setAgeFrom(String ageFrom) {
		this.ageFrom = ageFrom;
	}
	public void setAgeTo(String ageTo) {
		this.ageTo = ageTo;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setItemPlanDetail(List<SchedulePlanDetailBean> itemPlanDetail) {
		this.itemPlanDetail = itemPlanDetail;
	}
	public void setItemPlanName(String itemPlanName) {
		this.itemPlanName = itemPlanName;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	@Override
	public String toString() {
		// Leaves out id and pic. The detail list prints through List.toString, which calls each
		// SchedulePlanDetailBean.toString and gives nested brackets such as
		// itemPlanDetail:[[id:1,planName:y,parentId:0]].
		return "[itemPlanName:"+itemPlanName+",ageFrom:"+ageFrom+",ageTo:"+ageTo+",itemPlanDetail:"+itemPlanDetail+"]";
	}
	
}
