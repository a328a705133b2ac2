/*
 * One credit record: an int amount, with its source and time as strings.
 */
package com.tornevel.haxuan.model;

public class MyStarItemBean {
    public int credit;
    public String creditName;// 积分来源
    public String creditTime;
}
