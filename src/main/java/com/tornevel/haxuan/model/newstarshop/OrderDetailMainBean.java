/*
 * Server response for order details. It extends BaseSeverResponseBean with datas, a list of
 * OrderDetailBean.
 */
package com.tornevel.haxuan.model.newstarshop;

import com.tornevel.haxuan.model.BaseSeverResponseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情列表
 * 
 */
public class OrderDetailMainBean extends BaseSeverResponseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public ArrayList<OrderDetailBean> datas;
}
