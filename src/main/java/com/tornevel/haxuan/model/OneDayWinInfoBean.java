/*
 * Pairs a descHtml string with a list of WinUserBean entries.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class OneDayWinInfoBean {
    public String descHtml;
    public ArrayList<WinUserBean> winUser;
}
