/*
 * Serializable text item with content, columns and time strings, each starting as empty.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

public class Text implements Serializable {

	private static final long serialVersionUID = 3539507603270292576L;

	public String content = "";
	public String columns = "";
	public String time = "";
}
