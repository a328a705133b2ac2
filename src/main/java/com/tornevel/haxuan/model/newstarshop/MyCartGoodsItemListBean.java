/*
 * Wraps MyCartGoodsItemBean entries under data; it serves as the jsonInfo of
 * MyCartGoodsConfirmBean.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车确认提交的商品项列表
 *
 */
public class MyCartGoodsItemListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList<MyCartGoodsItemBean> data;
}
