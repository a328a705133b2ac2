/*
 * Serializable exchange history entry with nickname, time, user id and icon;
 * Goods.exchangeHistories holds these.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;

public class VirtualExchangeItemBean implements Serializable {
	
	private static final long serialVersionUID = 2L;
	
	public String nickName;
	
	public String time;
	
	public String uid;
	
	public String icon;
}
