/*
 * Serializable style option of a goods item, with a selected flag and remaining count; listed in
 * Goods.styles.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;

/**
 * 商品样式
 *
 */
public class GoodStyle  implements Serializable{
	private static final long serialVersionUID = 1L;
	public String id;
	public String descTxt;
	public boolean selected;
	public int remain;
}
