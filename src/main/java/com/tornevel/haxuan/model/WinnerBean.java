/*
 * Holds one winner row: nickname, date, term and head icon, all strings.
 */
package com.tornevel.haxuan.model;

public class WinnerBean {
    public String nickName;
    public String date;
    public String term;
    public String headIcon;
}
