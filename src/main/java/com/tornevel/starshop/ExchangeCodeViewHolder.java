/*
 * Caches one exchange-code row's text and copy views so the adapter does not look them up again
 * when the row is reused.
 */
package com.tornevel.starshop;

import android.widget.TextView;

class ExchangeCodeViewHolder {
	TextView codeView;
	TextView copyView;
	final ExchangeCodeAdapter adapter;
	
	ExchangeCodeViewHolder(ExchangeCodeAdapter adapter) {
		this.adapter = adapter;
	}
}
