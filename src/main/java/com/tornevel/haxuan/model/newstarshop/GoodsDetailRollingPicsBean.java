/*
 * Plain holder for one rolling-picture entry, with a picture string and a video string; unlike its
 * sibling beans it is not Serializable.
 */
package com.tornevel.haxuan.model.newstarshop;

/**
 * 商品详情轮播图
 *
 */
public class GoodsDetailRollingPicsBean {
	public String pic;
	public String video;//显示视频
}
