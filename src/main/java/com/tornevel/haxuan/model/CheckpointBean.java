/*
 * Checkpoint entry: pass type, name, update flag and last update time.
 */
package com.tornevel.haxuan.model;

/**
 * 关卡对象
 * 
 */
public class CheckpointBean {
	public String passType;
	public String name;
	public int updateFlag;
	public long lastUpdateTime;
}
