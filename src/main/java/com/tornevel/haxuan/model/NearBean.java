/*
 * One ranked entry with a nickname, distance, credit and head icon.
 */
package com.tornevel.haxuan.model;

public class NearBean {
    public int rank;
    public String nickName;
    public int distance;
    public int credit;
    public String headIcon;
}
