/*
 * Holds the user's profile behind getters and setters. Many getters, such as those for uid, nick
 * name, phone, head icon, the region names, rcvName, rcvAddress, rcvPost, credit and dadFlag, turn
 * a null field into an empty string. Others return the field as it is, which is null when a field
 * has no default or when null was set. getChildren gives back a new empty list when none is
 * stored. Setters store whatever they are given.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class UserBean {
	/**
	 * Starts null; getUid hides that by returning an empty string.
	 */
	private String uid;
	private String headIcon;
	private String nickName = "";
	private String phone = "";
	private boolean isRegistUser;
	private String contactPhone = "";
	private String loginType; //0 未登录 1微信  2新浪微博 3 腾讯微博 4qq
	private String rcvName;
	private String rcvAddress;
	private String proviceName;
	private String cityName;
	private String rcvPost;//收件人邮编
	private String credit;
	private String pv = "";
	private String pt = "";
	private String command;
	private String areaName;
	private String rcvPhone;
	/**
	 * childId and childid are separate fields with their own accessors; only getChildid turns null
	 * into an empty string.
	 */
	private String childId;
	private String childid;
	/**
	 * Null until setChildren is called, so read it through getChildren.
	 */
	private ArrayList<ChildrenBean> children;
	private String school = "";
	private String myClassName = "";
	private String dadFlag;

	private String currentPt = "";

	private String rcvUsN = "";
	private String rcvUsAd = "";
	/**新增父母角色字段：1 父亲  2母亲*/
	private String fillfatherOrMother = "";
	/**新增孩子名字字段：*/
	private String fillChildName = "";
	/**新增孩子出生日期字段：*/
	private String fillChildBirth = "";
	/**新增孩子性别字段：*/
	private String fillChildSex = "";
	private String rcvUsPh = "";
	private String rcvUsPo = "";
	private String stuName = "";
	private String longNum;
	/**
	 * flowers starts at 0 and is not checked for range.
	 */
	private int flowers;//红花
	private boolean unFinishRegist;// 专家-之前是分享过来进行的平台注册 那么还差一步，填写用户信息 true 为未完成注册


	/**
	 * A null areaName gives an empty string, while a stored value such as a district name is
	 * returned unchanged.
	 */
	public String getAreaName() {
		return areaName == null? "" : areaName;
	}

	/**
	 * Returns the raw field, so the result is null if it was never set, unlike getChildid.
	 */
	public String getChildId() {
		return childId;
	}

	public String getChildid() {
		return childid==null ? "" :childid;
	}

	/**
	 * While children is null, each call builds a new empty list, and items added to it are lost.
	 * Once a list is set, the stored list itself is returned, so changes to it do change the bean.
	 */
	public ArrayList<ChildrenBean> getChildren() {
		return children == null ? new ArrayList<ChildrenBean>() : children;
	}

	public String getCityName() {
		return cityName == null? "" : cityName;
	}

	/**
	 * command starts null and has no empty-string default here.
	 */
	public String getCommand() {
		return command;
	}

	/**
	 * contactPhone starts empty, but after setContactPhone(null) this returns null.
	 */
	public String getContactPhone() {
		return contactPhone;
	}

	public String getCredit() {
		return credit == null? "" : credit;
	}

	/**
	 * currentPt starts empty; there is no null mapping.
	 */
	public String getCurrentPt() {
		return currentPt;
	}

	public String getDadFlag() {
		return dadFlag == null? "" : dadFlag;
	}

	/**
	 * The four fill fields start empty and are returned as they are, so null comes back only if
	 * null was set.
	 */
	public String getFillChildBirth() {
		return fillChildBirth;
	}

	public String getFillChildName() {
		return fillChildName;
	}

	public String getFillChildSex() {
		return fillChildSex;
	}

	public String getFillfatherOrMother() {
		return fillfatherOrMother;
	}

	public int getFlowers() {
		return flowers;
	}

	public String getHeadIcon() {
		return headIcon == null? "" : headIcon;
	}

	/**
	 * Two setters, setIsRegistUser and setRegistUser, both write this same field.
	 */
	public boolean getIsRegistUser() {
		return isRegistUser;
	}

	/**
	 * loginType is a string code here, whereas User holds it as an int.
	 */
	public String getLoginType() {
		return loginType;
	}

	/**
	 * longNum starts null and is returned as it is.
	 */
	public String getLongNum() {
		return longNum;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public String getNickName() {
		return nickName == null? "" : nickName;
	}

	public String getPhone() {
		return phone == null? "" : phone;
	}

	public String getProviceName() {
		return proviceName == null? "" : proviceName;
	}

	/**
	 * pt and pv start empty but return null once null has been set.
	 */
	public String getPt() {
		return pt;
	}

	public String getPv() {
		return pv;
	}

	public String getRcvAddress() {
		return rcvAddress == null? "" : rcvAddress;
	}

	public String getRcvName() {
		return rcvName == null? "" : rcvName;
	}

	/**
	 * rcvPhone has no default and no null mapping, unlike getRcvName and getRcvAddress.
	 */
	public String getRcvPhone() {
		return rcvPhone;
	}

	public String getRcvPost() {
		return rcvPost == null? "" : rcvPost;
	}

	/**
	 * The rcvUs fields start empty and are returned as they are.
	 */
	public String getRcvUsAd() {
		return rcvUsAd;
	}

	public String getRcvUsN() {
		return rcvUsN;
	}

	public String getRcvUsPh() {
		return rcvUsPh;
	}

	public String getRcvUsPo() {
		return rcvUsPo;
	}

	/**
	 * school and myClassName start empty and have no null mapping.
	 */
	public String getSchool() {
		return school;
	}

	public String getStuName() {
		return stuName;
	}

	public String getUid() {
		return uid == null? "" : uid;
	}

	/**
	 * unFinishRegist defaults to false.
	 */
	public boolean isUnFinishRegist() {
		return unFinishRegist;
	}

	/**
	 * No checks are made; if null is stored, getAreaName still returns an empty string.
	 */
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public void setChildid(String childid) {
		this.childid = childid;
	}

	public void setChildren(ArrayList<ChildrenBean> children) {
		this.children = children;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setCurrentPt(String currentPt) {
		this.currentPt = currentPt;
	}

	public void setDadFlag(String dadFlag) {
		this.dadFlag = dadFlag;
	}

	public void setFillChildBirth(String fillChildBirth) {
		this.fillChildBirth = fillChildBirth;
	}

	public void setFillChildName(String fillChildName) {
		this.fillChildName = fillChildName;
	}

	public void setFillChildSex(String fillChildSex) {
		this.fillChildSex = fillChildSex;
	}

	public void setFillfatherOrMother(String fillfatherOrMother) {
		this.fillfatherOrMother = fillfatherOrMother;
	}

	public void setFlowers(int flowers) {
		this.flowers = flowers;
	}

	public void setHeadIcon(String headIcon) {
		this.headIcon = headIcon;
	}

	/**
	 * Has the same effect as setRegistUser.
	 */
	public void setIsRegistUser(boolean isRegistUser) {
		this.isRegistUser = isRegistUser;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public void setLongNum(String longNum) {
		this.longNum = longNum;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProviceName(String proviceName) {
		this.proviceName = proviceName;
	}

	public void setPt(String pt) {
		this.pt = pt;
	}

	public void setPv(String pv) {
		this.pv = pv;
	}

	public void setRcvAddress(String rcvAddress) {
		this.rcvAddress = rcvAddress;
	}

	public void setRcvName(String rcvName) {
		this.rcvName = rcvName;
	}

	public void setRcvPhone(String rcvPhone) {
		this.rcvPhone = rcvPhone;
	}

	public void setRcvPost(String rcvPost) {
		this.rcvPost = rcvPost;
	}

	public void setRcvUsAd(String rcvUsAd) {
		this.rcvUsAd = rcvUsAd;
	}

	public void setRcvUsN(String rcvUsN) {
		this.rcvUsN = rcvUsN;
	}

	public void setRcvUsPh(String rcvUsPh) {
		this.rcvUsPh = rcvUsPh;
	}

	public void setRcvUsPo(String rcvUsPo) {
		this.rcvUsPo = rcvUsPo;
	}

	/**
	 * Writes the same isRegistUser field that setIsRegistUser writes.
	 */
	public void setRegistUser(boolean isRegistUser) {
		this.isRegistUser = isRegistUser;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public void setStuName(String stuName) {
		this.stuName = stuName;
	}

	/**
	 * Storing null is allowed, and getUid then returns an empty string.
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUnFinishRegist(boolean unFinishRegist) {
		this.unFinishRegist = unFinishRegist;
	}

	
}
