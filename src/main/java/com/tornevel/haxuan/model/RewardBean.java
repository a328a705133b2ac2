/*
 * Holds only the URL of an award description page.
 */
package com.tornevel.haxuan.model;

public class RewardBean {
	public String awardDescUrl;
}
