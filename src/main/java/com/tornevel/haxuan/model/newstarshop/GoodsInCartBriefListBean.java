/*
 * Wraps GoodsInCartBriefBean entries under data; it serves as the jsonInfo of
 * OrderInCartConfirmRequestBean.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 购物车订单信息列表
 *
 */
public class GoodsInCartBriefListBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public ArrayList<GoodsInCartBriefBean> data;
}
