/*
 * Holds a plan name together with an age scope string and a list of further names; the getters
 * return the stored values, which are null until set.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * 计划名称
 *
 */
public class ScheduleNameBean {
	private String ageScope;
	private String name;
	private ArrayList<String> nameList;
	public ScheduleNameBean() {}
	
	public String getAgeScope() {
		return ageScope;
	}
	public String getName() {
		return name;
	}
	public ArrayList<String> getNameList() {
		return nameList;
	}
	public void setAgeScope(String ageScope) {
		this.ageScope = ageScope;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNameList(ArrayList<String> nameList) {
		this.nameList = nameList;
	}
	
		
}
