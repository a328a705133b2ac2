/*
 * Serializable order detail. It holds the delivery area and recipient contacts, creation and
 * payment times, goods lines as GoodsInCartBean, prices, credit total, discount and return stars,
 * status, source and left time.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情
 *
 */
public class OrderDetailBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String area;
	public String city;  
	public String createTime;
	public ArrayList<GoodsInCartBean> details;
	public String expressPrice;
	public String id;
	public String payTime;
	/**
	 * The payType is an int here, while MyOrdersItemBean and OrderInCartConfirmRequestBean hold it
	 * as a String, so moving it between them needs parsing or formatting.
	 */
	public int payType;
	public String province;
	public String rAddress;
	public String rName;
	public String rPhone;
	public String rQQ;
	public int returnStar;
	public String totalCreditPrice;//总共多少金币
	public int discount;
	public String totalPrice;
	public int statusCode;
	public String statusDes;
	public String goodsPrice;
	public int goodsFrom;
	public String leftTime;
}
