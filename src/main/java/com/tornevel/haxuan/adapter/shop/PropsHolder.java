/*
 * Caches the picture, point, name, description and buy-button views of one prop row, which xUtils
 * fills from the @ViewInject ids. The buy button is a TextView.
 */
package com.tornevel.haxuan.adapter.shop;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

class PropsHolder {
	
	@ViewInject(2131427544)
	ImageView picture;
	
	@ViewInject(2131427872)
	TextView point;
	
	@ViewInject(2131427425)
	TextView name;
	
	@ViewInject(2131427516)
	TextView desc;
	
	@ViewInject(2131427873)
	TextView buyButton;
	final PropsAdapter owner;
	
	PropsHolder(PropsAdapter adapter) {
		owner = adapter;
	}
	
}
