/*
 * Holds one selectable winner date and its id, both kept as strings.
 */
package com.tornevel.haxuan.model;

public class WinnerDateBean {
    public String id;
    public String curDate;
}
