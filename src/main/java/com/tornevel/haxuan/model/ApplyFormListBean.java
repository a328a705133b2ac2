/*
 * Apply form description: title, text, action and the list of form fields.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class ApplyFormListBean {
	public String desc;
	public String title;
	public String action;
	public ArrayList<FieldBean> fields;
}
