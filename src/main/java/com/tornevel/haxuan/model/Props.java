/*
 * Serializable record of one prop, holding its name, description, icon, point count and id; name
 * and desc start as empty strings.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

/**
 * 道具
 *
 */
public class Props implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String name = "";//道具名称
	public String desc = "";//描述
	public String pic;//道具图标
	public String point;//点数   
	public String propsId;//道具id
	
	public Props(){}
}
