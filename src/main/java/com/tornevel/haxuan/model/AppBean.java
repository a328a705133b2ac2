/*
 * Plain app entry with id, name, description, icon and url.
 */
package com.tornevel.haxuan.model;

public class AppBean {
	public String id;
	public String name;
	public String desc;
	public String icon;
	public String url;
}
