/*
 * Area entry with a name only; CityBean keeps these in its sub list.
 */
package com.tornevel.haxuan.model;

//区域json，没有sub
public class AreaBean {
	public String name;
}
