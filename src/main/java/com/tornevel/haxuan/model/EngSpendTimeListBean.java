/*
 * Total seconds of time spent, followed by the per-date entries.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class EngSpendTimeListBean {
	public int totalSeconds;
	public ArrayList<EngSpendTimeBean> data;
}
