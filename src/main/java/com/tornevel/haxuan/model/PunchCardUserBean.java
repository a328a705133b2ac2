/*
 * One user's row in a punch-card ranking: nickname, head icon, and the total and cm punch counts,
 * kept as strings.
 */
package com.tornevel.haxuan.model;

public class PunchCardUserBean {
	public String nickName;
	public String headIcon;
	public String totalPunchCount;
	public String cmPunchCount;
}
