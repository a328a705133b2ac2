/*
 * Serializable page of goods that extends PageBean with a goods list, group data and a success
 * flag.
 */
package com.tornevel.haxuan.model.newstarshop;

import com.tornevel.base.model.PageBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品列表
 *
 */
public class GoodsListBean extends PageBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public ArrayList<Goods> goods;
	public ArrayList<GoodGroup> groupData;
	public boolean success;
}
