package com.tornevel.starshop;

import com.tornevel.base.util.Callback;

class SuccessDialogCallback2 implements Callback {

	final PurchaseResponseHandler parent;

	SuccessDialogCallback2(PurchaseResponseHandler parent) {
		this.parent = parent;
	}

	/**
	 * Confirm on the generic success dialog takes no further action.
	 */
	@Override
	public void onConfirm() {
	}
}
