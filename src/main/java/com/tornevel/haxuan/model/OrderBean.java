/*
 * Holds one order line: payTime as a long, the order number, the goods name and id, an int
 * quantity and a double price.
 */
package com.tornevel.haxuan.model;

public class OrderBean {
    /**
     * 付款完成日期
     */
    public long payTime;
    /**
     * 订单编号
     */
    public String orderNo;
    /**
     * 商品名称
     */
    public String goodName;
    /**
     * 商品id
     */
    public String id;
    /**
     * 商品数量
     */
    public int quantity;
    /**
     * 价格
     */
    public double price;
}
