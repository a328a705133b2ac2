/*
 * Server response for the order list. It extends BaseSeverResponseBean with datas, a list of
 * MyOrdersItemBean, the type the order list fragment displays.
 */
package com.tornevel.haxuan.model.newstarshop;

import com.tornevel.haxuan.model.BaseSeverResponseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的商品列表
 * 
 */
public class MyOrderListBean extends BaseSeverResponseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    
    public ArrayList<MyOrdersItemBean> datas;
}
