/*
 * Serializable punch result carrying the star breakdown (base, continue and total), the time
 * multiplier, total credit and a tip text.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

/**
 * 提交打卡结果实体
 * 
 */
public class DailyPunchSubmitBean implements Serializable{
	private static final long serialVersionUID = -7049379643468431185L;
	public int timeDouble;
	public int baseStars;
	public int continueStars;
	public int totalStars;
	public int totalCredit;
	public String punchTips;
}
