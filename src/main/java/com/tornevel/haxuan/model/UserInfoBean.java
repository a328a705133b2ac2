/*
 * Holds one user's profile, credit and rank values in public fields, with no behaviour.
 */
package com.tornevel.haxuan.model;

public class UserInfoBean {
    public String headIcon;
    public String nickName;
    public String credit;
    public String provinceName;
    public String uid;
    public boolean isExist;
    public String childSex;
    public int rankNum;
}
