/*
 * A Callback whose onConfirm calls confirmExchange on the StarShopDetailActivity it was built
 * with.
 */
package com.tornevel.starshop;

import com.tornevel.base.util.Callback;

class ConfirmExchangeCallback implements Callback {

	final StarShopDetailActivity activity;

	ConfirmExchangeCallback(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Confirming the dialog carries on with the exchange.
	 */
	@Override
	public void onConfirm() {
		activity.confirmExchange();
	}
}
