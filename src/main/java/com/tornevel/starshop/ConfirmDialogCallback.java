/*
 * Confirmation callback for the titled purchase dialog; confirming takes no further action.
 */
package com.tornevel.starshop;

import com.tornevel.base.util.Callback;

class ConfirmDialogCallback implements Callback {

	final PurchaseResponseHandler parent;

	ConfirmDialogCallback(PurchaseResponseHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm() {
	}

}
