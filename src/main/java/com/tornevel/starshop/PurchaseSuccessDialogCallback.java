/*
 * Callback object tied to the PurchaseResponseHandler that created it, passed where a Callback is
 * needed for the purchase success dialog.
 */
package com.tornevel.starshop;

import com.tornevel.base.util.Callback;

class PurchaseSuccessDialogCallback implements Callback {

	final PurchaseResponseHandler parent;

	PurchaseSuccessDialogCallback(PurchaseResponseHandler parent) {
		this.parent = parent;
	}

	/**
	 * Confirm on the generic success dialog takes no further action.
	 */
	@Override
	public void onConfirm() {
	}
}
