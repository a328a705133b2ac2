/*
 * Server response for a payment order submission. It extends BaseSeverResponseBean with an order
 * id and a long creation date.
 */
package com.tornevel.haxuan.model.newstarshop;

import com.tornevel.haxuan.model.BaseSeverResponseBean;

import java.io.Serializable;

/**
 * 订单提交结果
 * 
 */
public class PayOrderSubmitResultBean extends BaseSeverResponseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String order_id;
    public long createDate;
}
