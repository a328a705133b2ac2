/*
 * Holds one child's record and maps it to the xUtils database table children_table, with childId
 * as the primary key column and each other field in a column of the same name. Its String getters
 * never return null: a missing value reads as an empty string, and a null or empty sex reads as
 * "1", so callers can compare or display values without null checks. Setters store what they are
 * given, including null, and the defaults are applied only on read.
 */
package com.tornevel.base.model;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name="children_table")
public class ChildrenBean implements Serializable{

	/**
	 * Pinned so Java serialization does not derive a version number from the class shape; changing
	 * it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = -7839372535927710537L;
	@Id(column="childId")
	private String childId;
	@Column(column="childName")
	private String childName;
	@Column(column="childBirth")
	private String childBirth;
	@Column(column="childSex")
	private String childSex;
	@Column(column="flowers")
	private int flowers;
	@Column(column="agedesc")
	private String agedesc;
	@Column(column="headIcon")
	private String headIcon;
	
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
		// Uses TextUtils.isEmpty rather than a null check, so both null and "" fall back to "1".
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
