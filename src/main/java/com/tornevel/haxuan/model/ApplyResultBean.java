/*
 * Apply result that adds the pv, pt and currentPt values to the common server fields.
 */
package com.tornevel.haxuan.model;

/**
 * 报名结果保存类
 * 
 */
public class ApplyResultBean extends BaseSeverResponseBean{
	public String pv;
	public String pt;
	public String currentPt;
}
