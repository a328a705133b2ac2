/*
 * Serializable order summary with source, goods lines as MyOrderBean, total price text, id, status
 * text and code, and payment type. The order list fragment keeps these in its orders list.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的商品
 *
 */
public class MyOrdersItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String goodsFrom;
	public ArrayList<MyOrderBean> details;
	public String totalPrice;
	public String id;
	public String statusDes;
	public int statusCode;
	public String payType;
}
