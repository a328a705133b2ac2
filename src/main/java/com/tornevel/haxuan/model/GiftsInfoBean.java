/*
 * One award record in which every field, including the count and date, is a plain string.
 */
package com.tornevel.haxuan.model;

public class GiftsInfoBean {
    public String key;
    public String name;
    public String num;
    public String dateTime;
}
