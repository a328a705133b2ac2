/*
 * Serializable cart line item. It holds goods and style identity, names, price text and credit
 * price, ordered count, remaining stock, per-order maximum, delivery and express fields, a
 * selection flag and a delete flag. OrderDetailBean.details reuses it.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;

/**
 * 购物车商品列表
 *
 */
public class GoodsInCartBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String desc;
	public String goodsId;
	public String goodsName;
	public String styleName;
	public int orderNum;
	public String price;
	public int priceCredit;
	public int remain;
	public String styleId;
	public String pic;
	public String picSmall;
	public String title;
	public String id;
	public String returnStar;
	public int maxExchagePerOrder;
	public int type;
	public String deliveryWay;
	//购物车商品是否选中
	public boolean selected =false;
	public String expressPrice;
	public int goodsType;
	public String deleteFlag;
}
