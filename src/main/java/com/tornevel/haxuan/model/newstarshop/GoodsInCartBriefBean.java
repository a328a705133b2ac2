/*
 * Serializable short form of a cart item, holding only ids, style and count; it is collected in
 * GoodsInCartBriefListBean.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;

/**
 * 购物车订单信息
 *
 */
public class GoodsInCartBriefBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String goodsId;
	public String id;
	public int orderNum;
	public String styleId;
}
