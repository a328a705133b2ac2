/*
 * Serializable detail picture of a goods item, holding its url plus height and width;
 * Goods.descPics lists these.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;

/**
 * 商品详情图片
 *
 */
public class GoodsDescPicBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String url;
	public int height;
	public int width;
}
