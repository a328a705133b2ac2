/*
 * Common server reply fields that several other beans inherit: success flag, message and error
 * code.
 */
package com.tornevel.haxuan.model;

/**
 * 服务器通用返回格式
 * 
 */
public class BaseSeverResponseBean {
	public boolean success;
	public String msg;
	public int errorcode;
}
