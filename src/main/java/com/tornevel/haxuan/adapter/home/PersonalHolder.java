/*
 * Caches the icon, title and badge views of one personal row, which xUtils fills from the
 * @ViewInject ids.
 */
package com.tornevel.haxuan.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

class PersonalHolder {
	
	@ViewInject(2131427544)
	ImageView icon;
	
	@ViewInject(2131427861)
	TextView title;
	
	@ViewInject(2131427862)
	TextView badge;
	final PersonalAdapter owner;
	
	PersonalHolder(PersonalAdapter adapter) {
		owner = adapter;
	}
}
