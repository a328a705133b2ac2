/*
 * One form field: its name, its integer type code and the entered value.
 */
package com.tornevel.haxuan.model;

public class TextInfoBean {
	public String fieldName;
	public int fieldType;//0：手机号，1：姓名，2：交易单号，3：其他内容
	public String fieldValue;
}
