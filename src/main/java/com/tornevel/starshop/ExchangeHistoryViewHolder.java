/*
 * Caches one history row's icon, content and time views so they are not looked up again when the
 * adapter reuses the row.
 */
package com.tornevel.starshop;

import android.widget.ImageView;
import android.widget.TextView;

class ExchangeHistoryViewHolder {
	ImageView headIcon;
	TextView contentView;
	TextView timeView;
	final ExchangeHistoryAdapter adapter;
	
	ExchangeHistoryViewHolder(ExchangeHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
