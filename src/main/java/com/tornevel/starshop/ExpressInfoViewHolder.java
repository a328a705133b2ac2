/*
 * Holds one tracking row's time, content and ring views so the adapter can reuse the row without
 * looking them up again.
 */
package com.tornevel.starshop;

import android.widget.ImageView;
import android.widget.TextView;

class ExpressInfoViewHolder {
	TextView timeView;
	TextView contentView;
	ImageView ringView;
	final ExpressInfoAdapter adapter;
	
	ExpressInfoViewHolder(ExpressInfoAdapter adapter) {
		this.adapter = adapter;
	}
}
