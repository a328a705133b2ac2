/*
 * Both values are kept as plain strings; no time parsing happens here.
 */
package com.tornevel.base.model;

/**
 * One tracking step of a parcel: when and what happened.
 */
public class ExpressItemBean {
	public String time;
	public String context;
}
