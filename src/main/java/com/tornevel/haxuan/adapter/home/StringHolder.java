/*
 * Caches the label and check-mark views of one string-list row, which xUtils fills from the
 * @ViewInject ids.
 */
package com.tornevel.haxuan.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

class StringHolder {
	
	@ViewInject(2131427878)
	TextView label;
	
	@ViewInject(2131427879)
	ImageView check;
	final StringListAdapter owner;
	
	StringHolder(StringListAdapter adapter) {
		owner = adapter;
	}
}
