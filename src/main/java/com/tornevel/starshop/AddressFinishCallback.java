/*
 * Callback whose confirmation simply finishes the owning AddressActivity, closing that screen.
 */
package com.tornevel.starshop;

import com.tornevel.base.util.Callback;

class AddressFinishCallback implements Callback {

	final AddressActivity activity;

	AddressFinishCallback(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}
}
