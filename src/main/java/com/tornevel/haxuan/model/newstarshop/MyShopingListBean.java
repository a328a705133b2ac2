/*
 * Serializable cart contents: a success flag plus the cart items as GoodsInCartBean entries.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车商品列表
 *
 */
public class MyShopingListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean success;
	public ArrayList<GoodsInCartBean> shopList;
}
