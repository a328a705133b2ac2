/*
 * Adds the description text shown before a vote to the common server fields.
 */
package com.tornevel.haxuan.model;

/**
 * 投票前问题
 * 
 */
public class EventDescriptionBean extends BaseSeverResponseBean{
	public String desc;//描述
}
