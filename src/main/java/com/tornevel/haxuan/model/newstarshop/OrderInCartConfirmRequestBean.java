/*
 * Request body for confirming a cart order. It holds user id, ctype and version, the brief cart
 * items as jsonInfo, and price, payment, discount, comment and return-star fields, all as strings.
 */
package com.tornevel.haxuan.model.newstarshop;

public class OrderInCartConfirmRequestBean {
	public String ctype;
	public String uid;
	public String vsn;
	public GoodsInCartBriefListBean jsonInfo;
	
	public String expressPrice;
	public String payType;
	public String goodsPrice;
	public String totalCreditPrice;
	public String discount;
	public String userComment;
	public String returnStar;
	public String totalPrice;
}
