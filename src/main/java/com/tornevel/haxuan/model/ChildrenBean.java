/*
 * Serializable child profile persisted in children_table, with childId as the key. The fields are
 * private and reached through getters and setters. Each String getter except getChildSex turns
 * null into an empty string, so callers can use the value without null checks. The setters store
 * values as given, nulls included.
 */
package com.tornevel.haxuan.model;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 孩子信息
 * 
 */
@Table(name = "children_table")
public class ChildrenBean implements Serializable {

	private static final long serialVersionUID = -7839372535927710537L;
	/**
	 * Primary key of children_table; saving a child with an existing id targets that row.
	 */
	@Id(column = "childId")
	private String childId;// 孩子的id
	@Column(column = "childName")
	private String childName;// 孩子名称
	@Column(column = "childSex")
	private String childSex;// 性别
	@Column(column = "flowers")
	private int flowers;// 鲜花
	@Column(column = "headIcon")
	private String headIcon;// 头像url
	@Column(column = "agedesc")
	private String agedesc;// 宝宝年龄段
	@Column(column = "childBirth")
	private String childBirth;// 宝宝生日

	/**
	 * Getters of this form return "" when the stored value is null; an empty stored string comes
	 * back unchanged.
	 */
	public String getAgedesc() {
		return agedesc == null ? "" : agedesc;
	}

	public String getChildBirth() {
		return childBirth == null ? "" : childBirth;
	}

	public String getChildId() {
		return childId == null ? "" : childId;
	}

	public String getChildName() {
		return childName == null ? "" : childName;
	}


	public String getChildSex() {
		// Uses TextUtils.isEmpty, so both null and "" fall back to "1"; any other value is
		// returned as stored.
		return TextUtils.isEmpty(childSex) ? "1" : childSex;
	}

	public int getFlowers() {
		return flowers;
	}

	public String getHeadIcon() {
		return headIcon == null ? "" : headIcon;
	}

	public void setAgedesc(String agedesc) {
		this.agedesc = agedesc;
	}

	public void setChildBirth(String childBirth) {
		this.childBirth = childBirth;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public void setChildName(String childName) {
		this.childName = childName;
	}

	public void setChildSex(String childSex) {
		this.childSex = childSex;
	}

	public void setFlowers(int flowers) {
		this.flowers = flowers;
	}

	public void setHeadIcon(String headIcon) {
		this.headIcon = headIcon;
	}

}
