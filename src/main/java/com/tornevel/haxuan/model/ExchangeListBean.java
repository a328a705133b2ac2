/*
 * Paged exchange list that adds a success flag and the exchanged goods to the PageBean fields.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class ExchangeListBean extends PageBean {
	public boolean success; // 请求是否成功
	public ArrayList<Exchange> myExchangeList; // 兑换的商品列表
}
