/*
 * Caches the rank label, avatar, nickname, credit and badge views of one ranking row, which xUtils
 * fills from the @ViewInject ids. RankAdapter hides the badge on every bind.
 */
package com.tornevel.haxuan.adapter.shop;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

class RankHolder {
	
	@ViewInject(2131427840)
	TextView rankText;
	
	@ViewInject(2131427843)
	ImageView avatar;
	
	@ViewInject(2131427425)
	TextView nickname;
	
	@ViewInject(2131427872)
	TextView credit;
	
	@ViewInject(2131427650)
	ImageView badge;
	final RankAdapter owner;
	
	RankHolder(RankAdapter adapter) {
		owner = adapter;
	}
	
}
