/*
 * Serializable goods record for the shop. It holds identity and text, prices, stock, pictures at
 * several sizes, audio and video, share and web-page settings, payment texts, a per-order limit
 * and a start time. It nests style options as GoodStyle, detail pictures with sizes as
 * GoodsDescPicBean, and exchange history entries as VirtualExchangeItemBean.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品model
 *
 */
public class Goods implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String id;
	public String title;//商品名
	/**
	 * The price is kept as text, unlike the integer priceCredit, so callers must parse it before
	 * doing arithmetic.
	 */
	public String price;//商品原价
	public String desc;//活动标签
	public String introduction;//活动标题
	public String outLink;//链接
	public int remain;//剩余个数
	public int type;
	public int returnStar;//返回几颗星
	
	/**
	 * Declared as a List, unlike the ArrayList fields below, so any List implementation can be
	 * assigned here.
	 */
	public List<VirtualExchangeItemBean> exchangeHistories;
	
	public ArrayList<GoodStyle> styles;
	//商品小图
	public String picSmall;
	//商品大图
	public String picLarge;
	//商品超大图
	public String picSuperLarge;
	//商品超大多图
	public String[] picSuperLargeGroup;
	
	public ArrayList<GoodsDescPicBean> descPics;
	
	public String shareTitle;
	public String shareUrl;
	public String shareImgUrl;
	public String shareDesc;
	public String html5Title;
	public String html5Url;
	//卖点
	public String tag;
	//属性
	public String focus;
	//注意
	public String attentionFlag;
	public String deliveryWay;
	public String expressPrice;
	public boolean isShowNavBar;
	public boolean isShowShareBtn;
	public int priceCredit;//金币数量
	//获取音频
	public String audioUrl;
	//获取视频
	public String videoUrl;
	//是否使用视频
	public boolean existVideo;
	//获取视频缩略图
	public String videoPic;
	public String pay;
	public String payTitle;
	public String payTip;
	public int payTipShowFlag;
	//单个订单商品购买上限
	public int maxExchagePerOrder;
	
	public long startTime;
}
