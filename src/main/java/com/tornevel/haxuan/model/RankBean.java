/*
 * One page of a user ranking, with page numbers, the current user's credit and rank, and the
 * UserInfoBean entries.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class RankBean {

	public int pageNum;
	public int page;

	public boolean isExist;
	public String currentUserCredit;
	public String currentUserRank;
	public ArrayList<UserInfoBean> userinfos;
}
