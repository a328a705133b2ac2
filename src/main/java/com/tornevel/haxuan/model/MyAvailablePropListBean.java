/*
 * Adds a list of MyAvailablePropBean entries to the fields of BaseSeverResponseBean.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

/**
 * @类名称：MyAvailablePropListBean
 * @类描述：获取当前节目可用的道具列表
 */
public class MyAvailablePropListBean extends BaseSeverResponseBean{

    public ArrayList<MyAvailablePropBean> props;
}
