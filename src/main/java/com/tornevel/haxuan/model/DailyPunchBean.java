/*
 * Daily punch state: tips text, punched flag, card index, base stars and a star cards array.
 */
package com.tornevel.haxuan.model;

/**
 * 每日打卡
 * 
 */
public class DailyPunchBean {
	public String directions;
	public boolean isPunched;
	public int cardIndex;
	public int baseStars;
	
	public int starCardsArrayIndex;
	public int[] starCardsArray;
}
