/*
 * Holds the list of users who have applied.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class ApplyUserListBean {
	public ArrayList<UserInfoBean> users; // 报名列表
}
