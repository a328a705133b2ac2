/*
 * Holds a user's account, profile, school, child and mailing-address data as plain fields. Many
 * String getters turn a null field into an empty string, and getChildren turns a null list into an
 * empty one. The other getters return the field as stored, so callers must know which getters can
 * give null.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class UserBean {
	private String uid;
	private String userName;
	private String nickName;
	private String headIcon;
	// 性别
	private String sex;
	/**
	 * Starts as an empty string, and getPhone also maps null to empty, so a later setPhone(null)
	 * still reads back as empty.
	 */
	private String phone = "";
	/**
	 * These are two separate fields whose names differ only in case. Each has its own getter and
	 * setter, and only getChildid maps null to an empty string.
	 */
	private String childId;
	private String childid;
	private int credit;// 表情分数
	private int flowers;// 鲜花数
	private String grade;
	/**
	 * creditValue, creditLevel, creditLevelDesc and nextLevelStar are Strings whose getters return
	 * null when the field is unset.
	 */
	private String creditValue;
	private String creditLevel;
	private String creditLevelDesc;
	private String nextLevelStar;
	private String dadFlag;
	private String longNum;
	private String loginType;
	private String command;
	private String birth;
	private String school;// 学校
	private String schoolClasses;// 班级
	private String phoneBelong;// 手机所属
	private String schoolDesc;// 班级变更时间
	private String schoolLevel;// 学校级别
	/**
	 * Typed as a concrete ArrayList in both the getter and the setter, so the setter accepts only
	 * that type.
	 */
	private ArrayList<ChildrenBean> children;
	private String rcvPost;// 收件人邮编
	private String rcvName;// 收件人姓名
	private String rcvPhone;// 收件人电话
	private String rQq;// 收件人QQ
	private String rCity;// 市
	private String rProvice;// 省
	private String rArea;// 区
	private String cityName;// 市
	private String proviceName;// 省
	private String areaName;// 区
	private String rcvAddress;// 街道
	private String inviterCode;// 邀请码
	/**
	 * Written by both setIsRegistUser and setRegistUser, which have the same effect.
	 */
	private boolean isRegistUser;
	private boolean unFinishRegist;

	/**
	 * Returns an empty string when the field is null, so callers can use the result without a null
	 * check.
	 */
	public String getAreaName() {
		return areaName == null ? "" : areaName;
	}

	public String getBirth() {
		return birth;
	}

	public String getChildId() {
		return childId;
	}

	public String getChildid() {
		return childid == null ? "" : childid;
	}

	/**
	 * When no list is set, this returns a new empty ArrayList on every call without storing it.
	 * Items added to that result are therefore lost; call setChildren to keep a list.
	 */
	public ArrayList<ChildrenBean> getChildren() {
		return children == null ? new ArrayList<ChildrenBean>() : children;
	}

	public String getCityName() {
		return cityName == null ? "" : cityName;
	}

	public String getCommand() {
		return command;
	}

	/**
	 * credit and flowers are ints and read 0 until set, unlike most String fields here, which read
	 * null.
	 */
	public int getCredit() {
		return credit;
	}

	public String getCreditLevel() {
		return creditLevel;
	}

	public String getCreditLevelDesc() {
		return creditLevelDesc;
	}

	public String getCreditValue() {
		return creditValue;
	}

	public String getDadFlag() {
		return dadFlag == null ? "" : dadFlag;
	}

	public int getFlowers() {
		return flowers;
	}

	public String getGrade() {
		return grade;
	}

	public String getHeadIcon() {
		return headIcon == null ? "" : headIcon;
	}

	public String getInviterCode() {
		return inviterCode;
	}

	public boolean getIsRegistUser() {
		return isRegistUser;
	}

	public String getLoginType() {
		return loginType;
	}

	public String getLongNum() {
		return longNum;
	}

	public String getNextLevelStar() {
		return nextLevelStar;
	}

	public String getNickName() {
		return nickName == null ? "" : nickName;
	}

	public String getPhone() {
		return phone == null ? "" : phone;
	}

	public String getPhoneBelong() {
		return phoneBelong;
	}

	public String getProviceName() {
		return proviceName == null ? "" : proviceName;
	}

	public String getRcvAddress() {
		return rcvAddress == null ? "" : rcvAddress;
	}

	public String getRcvName() {
		return rcvName == null ? "" : rcvName;
	}

	/**
	 * Returns the stored value, which can be null, unlike rcvName and rcvPost beside it.
	 */
	public String getRcvPhone() {
		return rcvPhone;
	}

	public String getRcvPost() {
		return rcvPost == null ? "" : rcvPost;
	}

	public String getSchool() {
		return school;
	}

	public String getSchoolClasses() {
		return schoolClasses;
	}

	public String getSchoolDesc() {
		return schoolDesc;
	}

	public String getSchoolLevel() {
		return schoolLevel;
	}

	public String getSex() {
		return sex;
	}

	public String getUid() {
		return uid == null ? "" : uid;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * rArea, rCity and rProvice are stored separately from areaName, cityName and proviceName, and
	 * no code here copies one group into the other. Both groups return an empty string for null.
	 */
	public String getrArea() {
		return rArea == null ? "" : rArea;
	}

	public String getrCity() {
		return rCity == null ? "" : rCity;
	}

	public String getrProvice() {
		return rProvice == null ? "" : rProvice;
	}

	/**
	 * Returns null as stored when unset, unlike the other r-prefixed getters.
	 */
	public String getrQq() {
		return rQq;
	}

	/**
	 * A plain flag that reads false until set, independent of isRegistUser.
	 */
	public boolean isUnFinishRegist() {
		return unFinishRegist;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setBirth(String birth) {
		this.birth = birth;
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

	public void setCredit(int credit) {
		this.credit = credit;
	}

	public void setCreditLevel(String creditLevel) {
		this.creditLevel = creditLevel;
	}

	public void setCreditLevelDesc(String creditLevelDesc) {
		this.creditLevelDesc = creditLevelDesc;
	}

	public void setCreditValue(String creditValue) {
		this.creditValue = creditValue;
	}

	public void setDadFlag(String dadFlag) {
		this.dadFlag = dadFlag;
	}

	public void setFlowers(int flowers) {
		this.flowers = flowers;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setHeadIcon(String headIcon) {
		this.headIcon = headIcon;
	}

	public void setInviterCode(String inviterCode) {
		this.inviterCode = inviterCode;
	}

	public void setIsRegistUser(boolean isRegistUser) {
		this.isRegistUser = isRegistUser;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public void setLongNum(String longNum) {
		this.longNum = longNum;
	}

	public void setNextLevelStar(String nextLevelStar) {
		this.nextLevelStar = nextLevelStar;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhoneBelong(String phoneBelong) {
		this.phoneBelong = phoneBelong;
	}

	public void setProviceName(String proviceName) {
		this.proviceName = proviceName;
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

	public void setRegistUser(boolean isRegistUser) {
		this.isRegistUser = isRegistUser;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public void setSchoolClasses(String schoolClasses) {
		this.schoolClasses = schoolClasses;
	}

	public void setSchoolDesc(String schoolDesc) {
		this.schoolDesc = schoolDesc;
	}

	public void setSchoolLevel(String schoolLevel) {
		this.schoolLevel = schoolLevel;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Setters store any value, null included; only the null-guarded getters hide a null.
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUnFinishRegist(boolean unFinishRegist) {
		this.unFinishRegist = unFinishRegist;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setrArea(String rArea) {
		this.rArea = rArea;
	}

	public void setrCity(String rCity) {
		this.rCity = rCity;
	}

	public void setrProvice(String rProvice) {
		this.rProvice = rProvice;
	}

	public void setrQq(String rQq) {
		this.rQq = rQq;
	}

}
