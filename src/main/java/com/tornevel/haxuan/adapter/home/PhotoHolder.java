/*
 * Holds the ScaleImageView of one photo grid cell, which xUtils fills from its @ViewInject id.
 */
package com.tornevel.haxuan.adapter.home;

import com.dodowaterfall.widget.ScaleImageView;
import com.lidroid.xutils.view.annotation.ViewInject;

class PhotoHolder {

	@ViewInject(2131427871)
	ScaleImageView photo;
	
	final PhotoGridAdapter owner;

	PhotoHolder(PhotoGridAdapter adapter) {
		owner = adapter;
	}
}
