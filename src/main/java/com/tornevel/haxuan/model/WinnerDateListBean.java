/*
 * One page of winner dates, extending BaseSeverResponseBean with two paging counters.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class WinnerDateListBean extends BaseSeverResponseBean {
    public ArrayList<WinnerDateBean> dates;
    public int page;
    public int pageNum;
}
