package com.tornevel.haxuan.model;

/**
 * 汗滴 鲜花 对象
 */
public class FlowerBean {
    /**
     * Zero doubles as the no-information marker, so it is not a real count.
     */
    public int flowerNum;// 汗滴pk榜 鲜花数 0表示无此信息
}
