package com.tornevel.haxuan.model;

/**
 * 难度层级
 * 
 */
public class DifficultyLevelBean {
	public String name;
	/**
	 * pic is an int here, not a url string like the pic fields of other beans.
	 */
	public int pic;// 图标
	public int lockFlag;// 是否锁定
	public int passFlag;//是否通过
	public int subPassType;// 子关卡类型
}
