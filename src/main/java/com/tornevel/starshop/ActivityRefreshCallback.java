package com.tornevel.starshop;

import com.tornevel.base.util.Callback;

class ActivityRefreshCallback implements Callback {

	final StarShopDetailActivity activity;

	ActivityRefreshCallback(StarShopDetailActivity activity) {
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
