/*
 * Ticket display data: picture, title, code, place and goods item name.
 */
package com.tornevel.haxuan.model;

public class TicketBean {
	public String pic;
	public String title;
	public String code;
	public String place;
	public String goodsItemName;

}
