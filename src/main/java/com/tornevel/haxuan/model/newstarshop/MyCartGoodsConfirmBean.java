/*
 * Serializable cart confirmation payload with user id, ctype, version and a
 * MyCartGoodsItemListBean as jsonInfo.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;

public class MyCartGoodsConfirmBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String uid;
	public String ctype;
	public String vsn;
	public MyCartGoodsItemListBean jsonInfo;
}
