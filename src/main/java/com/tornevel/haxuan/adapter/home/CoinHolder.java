/*
 * Caches one coin row's title and coin text views, which xUtils fills from the @ViewInject ids.
 */
package com.tornevel.haxuan.adapter.home;

import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

class CoinHolder {
	
	/**
	 * 标题
	 */
	@ViewInject(2131427481)
	TextView title;
	
	@ViewInject(2131427864)
	TextView coin;
	final CoinAdapter owner;
	
	CoinHolder(CoinAdapter adapter) {
		owner = adapter;
	}
}
