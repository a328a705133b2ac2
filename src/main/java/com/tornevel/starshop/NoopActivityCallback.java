/*
 * Callback whose confirmation does nothing, for detail-screen dialogs needing no follow-up.
 */
package com.tornevel.starshop;

import com.tornevel.base.util.Callback;

class NoopActivityCallback implements Callback {

	final StarShopDetailActivity activity;

	NoopActivityCallback(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
	}
}
