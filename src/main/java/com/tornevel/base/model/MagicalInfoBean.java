/*
 * Holds the details of one purchase activity: title, purchase window, server time, activity start
 * and end text, promotional picture, bound activity id, service phone, participant count, purchase
 * notes, details, place, price and the list of MagicalGoodsBean items offered. It has only getters
 * and setters and does no checking or conversion, so any field not set stays at its Java default:
 * null for the strings and the goods list, 0 for the numbers and false for success.
 */
package com.tornevel.base.model;

import java.util.List;

public class MagicalInfoBean {
	/**
	 * False unless set to true, so a fresh instance reads as unsuccessful.
	 */
	private boolean success;
	private String title;
    /**
     * The purchase window and serverTime are kept as long numbers, while activityStarttime and
     * activityEndtime are strings, so the two kinds of time cannot be compared without converting
     * one of them.
     */
    private long purchaseStartTime;// 第一期抢购开始时间
    private long purchaseEndTime;// 第一期抢购结束时间
    private long serverTime;
    private String activityStarttime;// 活动具体开始时间
    private String activityEndtime;// 活动具体结束时间
    private String activityPic;//首页抢购商品宣传图
    private String purchaseActivityId;// 绑定活动id
    private String servicePhone;// 服务电话
    private int joinPerson;// 参与人数
    private String mustknown;// 购买须知，可能需要换行，以"\n"分割分段叙述，或者用"mustknown1"，"mustknown2"，"mustknown3"等等来分别叙述
    private String activitydetail;// 活动详情
    private String place;// 活动地点
    private double price;// 活动价格，0表示是免费，否则其他情况
    /**
     * The setter stores the list reference it is given, and getGoods returns that same list or
     * null, so a caller that changes the returned list changes this bean's contents.
     */
    private List<MagicalGoodsBean> goods;
    private String activitydetailhtml5;// 活动详情HTML5链接
	public boolean isSuccess() {
		return success;
	}
	public String getTitle() {
		return title;
	}
	public long getPurchaseStartTime() {
		return purchaseStartTime;
	}
	public long getPurchaseEndTime() {
		return purchaseEndTime;
	}
	public long getServerTime() {
		return serverTime;
	}
	public String getActivityStarttime() {
		return activityStarttime;
	}
	public String getActivityEndtime() {
		return activityEndtime;
	}
	public String getPurchaseActivityId() {
		return purchaseActivityId;
	}
	public String getServicePhone() {
		return servicePhone;
	}
	public int getJoinPerson() {
		return joinPerson;
	}
	public String getMustknown() {
		return mustknown;
	}
	public String getActivitydetail() {
		return activitydetail;
	}
	public String getPlace() {
		return place;
	}
	public double getPrice() {
		return price;
	}
	public List<MagicalGoodsBean> getGoods() {
		return goods;
	}
	public String getActivitydetailhtml5() {
		return activitydetailhtml5;
	}
	
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setPurchaseStartTime(long purchaseStartTime) {
		this.purchaseStartTime = purchaseStartTime;
	}
	public void setPurchaseEndTime(long purchaseEndTime) {
		this.purchaseEndTime = purchaseEndTime;
	}
	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}
	public void setActivityStarttime(String activityStarttime) {
		this.activityStarttime = activityStarttime;
	}
	public void setActivityEndtime(String activityEndtime) {
		this.activityEndtime = activityEndtime;
	}
	public void setPurchaseActivityId(String purchaseActivityId) {
		this.purchaseActivityId = purchaseActivityId;
	}
	public void setServicePhone(String servicePhone) {
		this.servicePhone = servicePhone;
	}
	public void setJoinPerson(int joinPerson) {
		this.joinPerson = joinPerson;
	}
	public void setMustknown(String mustknown) {
		this.mustknown = mustknown;
	}
	public void setActivitydetail(String activitydetail) {
		this.activitydetail = activitydetail;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setGoods(List<MagicalGoodsBean> goods) {
		this.goods = goods;
	}
	public void setActivitydetailhtml5(String activitydetailhtml5) {
		this.activitydetailhtml5 = activitydetailhtml5;
	}
	public String getActivityPic() {
		return activityPic;
	}
	public void setActivityPic(String activityPic) {
		this.activityPic = activityPic;
	}
	
}
