/*
 * Checkpoint or exam result that adds stars, points, pass flags and right/wrong counts to the
 * common server fields.
 */
package com.tornevel.haxuan.model;

/**
 * 闯关、考试返回结果实体
 * 
 */
public class CheckpointResultBean extends BaseSeverResponseBean {
	public int totalStars;
	public int pt;
	public boolean hasPassed;
	public boolean isPassed;
	public int rightCount;
	public int wrongCount;
}
