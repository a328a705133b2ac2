/*
 * Serializable goods line inside an order. It holds goods and style identity, name, picture, price
 * text, credit price, return stars and count. MyOrdersItemBean.details holds these lines.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;

/**
 * 我的商品
 *
 */
public class MyOrderBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String goodsId;
	public String goodsName;
	public String pic;
	public String price;
	public String styleName;
	public String styleId;
	public int priceCredit;//金币数量
	public int returnStar;
	public int orderNum;
}
