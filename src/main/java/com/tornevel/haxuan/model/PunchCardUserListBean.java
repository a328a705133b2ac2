/*
 * A punch-card ranking: the current user's rank and counts, plus the ranked list of
 * PunchCardUserBean rows.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class PunchCardUserListBean {
	public String myRank;
	public String totalPunchCount;
	public String cmPunchCount;
	public ArrayList<PunchCardUserBean> rankList;
	
}
