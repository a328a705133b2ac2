/*
 * Serializable cart item for confirmation, holding record id, goods id, style id and ordered
 * count; listed in MyCartGoodsItemListBean.data.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;

/**
 * 购物车确认提交的商品项
 *
 */
public class MyCartGoodsItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String goodsId;
	public String styleId;
	public int orderNum;
}
