/*
 * Holds a winning user's uid, nickname and icon as public fields.
 */
package com.tornevel.haxuan.model;

public class WinUserBean {
    public String uid;
    public String nickName;
    public String icon;
}
