/*
 * Plain data holder that Gson fills by field name from the server's goods JSON and that travels
 * between pages as a Serializable extra.
 */
package com.tornevel.starshop.model;

import java.io.Serializable;

/**
 * A goods item of the star shop as the server sends it (list and detail), passed whole between
 * the shop pages. priceCredit is a String: parse it before any arithmetic.
 */
public class Goods implements Serializable {
	/**
	 * Fixed at 1 so serialized Goods stay readable as long as the fields change compatibly.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A String, passed by the list as the goodsId extra to the detail page.
	 */
	public String id;
	public String title;
	public String picSmall;// 列表小图
	public String remain;// 库存
	public int type;// 4 付现金, 5/6 抽奖, 7 活动价, 9 虚拟商品
	public String priceCredit;// 所需星星
	public String finalPriceCredit;// 活动价
	public String activityPriceTip;
	public String activityTitle;
	public long startTime;// 开始兑换时间(ms)
	public long currentTime;// 服务器时间(ms)
	/**
	 * The list adapter compares this with "1"; null or any other value counts as not wanted.
	 */
	public String attentionFlag;// "1" 已想要
	public String focus;// 想要人数
	public String deliveryWay;
	public String pay;// 需付现金(元)
	public String payTitle;
	public String payTip;
	public int payTipShowFlag;
	public String introduction;
	public String outLink;
	public String audio;// 介绍音频
	public String sharedTitle;
	public String sharedDesc;
	public String sharedUrl;
	public String shareImgUrl;
}
