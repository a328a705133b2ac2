/*
 * Adds the order id and the goods status and its description as plain Strings on top of the base
 * exchange record.
 */
package com.tornevel.starshop.model;

/**
 * An exchange record of the star shop: the app's exchange record plus the delivery state
 * (goodsStatus "1" = shipped, with tracking) and the order id tracking is asked by.
 */
public class Exchange extends com.tornevel.haxuan.model.Exchange {
	private static final long serialVersionUID = 1L;

	public String rowId;// 订单号
	public String goodsStatus;
	public String goodsStatusDesc;
}
