/*
 * Serializable exchanged goods record holding the goods data, price, payment and delivery text,
 * and exchange time. It also holds the recipient's name, phone, post code and address. priceCredit
 * and exchangeTime are kept as Strings.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

public class Exchange implements Serializable{
	private static final long serialVersionUID = 1L;
	public String goodsId; // 兑换商品的编号
	public String title; // 兑换商品的名字
	public String picSmall; // 兑换商品的图片
	public String priceCredit; // 兑换商品的价格
	public String introduction;
	public String pay;
	public String deliveryWay;
	public String exchangeTime;// 兑换时间
	public String payTip;// 支付方式说明
	/**
	 * Kept as an int, unlike the String fields around it.
	 */
	public int payTipShowFlag;//支付标识
	
	
	public String receiveUsername;//收货人
	public String receiveUserPhone;//收货人电话
	public String receiveUserPost;//收货邮编
	public String receiveUserAddress;//收货人地址
}
