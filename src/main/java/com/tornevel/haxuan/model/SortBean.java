/*
 * A sort option label paired with whether it is currently selected.
 */
package com.tornevel.haxuan.model;

public class SortBean {
	public String title;
	public boolean isSelect;

	public SortBean(String title, boolean isSelect) {
		this.title = title;
		this.isSelect = isSelect;
	}
}
