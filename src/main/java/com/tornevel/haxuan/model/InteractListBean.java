/*
 * Holds a success flag, a message, a list of InteractBean programs and currentTime as a string.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

//欢聚一堂列表页面
public class InteractListBean {
    public boolean success;
    public String msg;
    public ArrayList<InteractBean> programs;
    public String currentTime;//当前时间戳
}
