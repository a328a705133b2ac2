/*
 * Difficulty level list that adds subPassInfos to the common server fields.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

/**
 * 难度层级列表
 * 
 */
public class DifficultyLevelListBean extends BaseSeverResponseBean{
	public ArrayList<DifficultyLevelBean> subPassInfos;
}
