/*
 * Wraps one share URL string; SystemInitInfoBean holds one of these.
 */
package com.tornevel.haxuan.model;

public class ShareUrlBean {
	public String url;
}
