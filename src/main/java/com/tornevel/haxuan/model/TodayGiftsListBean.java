/*
 * Today's task list and awards list, plus the allowIn integer code and a success flag.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class TodayGiftsListBean {
	public ArrayList<TodayGiftsBean> taskDatas;
	public ArrayList<TodayawardsBean> awardsInfo;
	/**goods_task_award表中allow_in，0：接口没有数据，1：接口有数据*/
	public int allowIn;
	public boolean success;

}
