/*
 * Serializable shop group with an id, name, title and picture; GoodsListBean.groupData holds
 * these.
 */
package com.tornevel.haxuan.model.newstarshop;

import java.io.Serializable;

/**
 * 分组model
 *
 */
public class GoodGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	public String groupId;
	public String groupName;
	public String groupTitle;//分组标题
	public String pic;//分组图片
}
