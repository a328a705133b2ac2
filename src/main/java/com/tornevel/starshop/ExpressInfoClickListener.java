/*
 * Click listener that starts ExpressInfoActivity for the exchange given at construction.
 */
package com.tornevel.starshop;

import android.content.Intent;
import android.view.View;

import com.tornevel.starshop.model.Exchange;

/**
 * Opens the tracking of a shipped exchange.
 */
class ExpressInfoClickListener implements View.OnClickListener {

	final MyExchangeDetailActivity activity;
	private final Exchange exchange;

	ExpressInfoClickListener(MyExchangeDetailActivity activity, Exchange exchange) {
		this.activity = activity;
		this.exchange = exchange;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ExpressInfoActivity.class);
		// The extra named "orderId" carries the exchange's rowId, so both must hold the same key.
		intent.putExtra("orderId", exchange.rowId);
		activity.startActivity(intent);
	}
}
