/*
 * Serializable user profile kept in public fields: identity, contact and location strings, points,
 * receiver address parts, counters, and role and login codes.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * uid and the four rcvUs fields start null while the other strings start empty, so code that
	 * reads these five must handle null.
	 */
	public String uid;
	public String username = "";
	public String phone = "";
	public String nickName = "";
	public String headIcon = "";
	public String egTime = "";
	public String city= "";
	public String area = "";
	public String province = "";
	public String birth = "";
	public String age = "";//年龄
	public String point = "";
	public String rcvUsN;
	public String rcvUsPh;
	public String rcvUsPo;
	public String rcvUsAd;
	public int unreadMessageCount;
	public int role;//0普通用户，1专家，2管理员
	public int loginType; //0 未登录 1微信  2新浪微博 3 腾讯微博 4qq
	/**
	 * voteNum, applyNum and textNum are plain counters that start at zero and are never checked.
	 */
	public int voteNum;
	public int applyNum;
	/**
	 * 0没有3d创建权限，大于0有3d编辑权限
	 */
	public int photoNum;
	/**
	 * 0没有3d上传权限，大于0有3d上传权限
	 */
	public int videoNum;
	public int textNum;

	/**
	 * earnPoint and usedPoint are strings like point, so they must be parsed before any
	 * arithmetic.
	 */
	public String earnPoint = "";
	public String usedPoint = "";
	/**新增父母角色字段：1 父亲  2母亲*/
	public String fillfatherOrMother = "";
	/**新增孩子名字字段：*/
	public String fillChildName = "";
	/**新增孩子出生日期字段：*/
	public String fillChildBirth = "";
	/**新增孩子性别字段：*/
	public String fillChildSex = "";

}
