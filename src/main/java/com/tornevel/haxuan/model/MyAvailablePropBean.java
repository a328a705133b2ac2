/*
 * One prop entry: an int type and count, plus the enableFlag and selected flags.
 */
package com.tornevel.haxuan.model;

public class MyAvailablePropBean {
	public int type;
	public int count;
	public boolean enableFlag;
	public boolean selected;
}
