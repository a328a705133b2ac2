/*
 * Holds one page of award records, with success and page kept as strings.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class GiftsBean {
    public String success;
    public String page;
    public ArrayList<GiftsInfoBean> awardInfos;
}
