package com.tornevel.haxuan.model;

/**
 * Subclasses such as GoodsListBean inherit both paging fields, which start at 0.
 */
public class PageBean {
    /**
     * 分页 每页数量
     */
    public int pageNum;
    /**
     * 页码
     */
    public int page;
}
