package com.tornevel.haxuan.model;

import java.io.Serializable;

/**
 * Serializable so it can be passed whole. price, remain and priceCredit are strings, so parse them
 * before any arithmetic.
 */
public class Goods implements Serializable {

    private static final long serialVersionUID = 1L;

    public String deliveryWay;// 配送方式
    public String id;// 商品ID
    public String payTip;// 支付方式的文字提示
    public String picSmall;// 商品小图
    public String remain;// 库存
    public String introduction;// 商品介绍
    public String title;// 商品标题
    public int type;// 商品类型
    public String picLarge;// 大图
    public String price;// 价格
    public String priceCredit;// 金币
    public String pay;// 支付方式（可能是人民币、金币、activityId）
    public int payTipShowFlag;//是否显示支付方式的文字提示
    public String outLink;// 商品外链
}
