/*
 * Serializable result of submitting an order. The comment, price totals, style id, return stars
 * and discount are strings, and the ordered count is an int.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;

/**
 * 订单提交结果
 *
 */
public class OrderSubmitResultBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String userComment;
	public String goodsPrice;
	public String totalCreditPrice;
	public String styleId;
	public String totalPrice;
	public String expressPrice;
	public String returnStar;
	public String discount;
	public int orderNum;
}
