/*
 * Dialog button handler that closes the dialog first, then asks the owning AddressActivity to
 * submit the address.
 */
package com.tornevel.starshop;

import android.content.DialogInterface;

class AddressDismissListener implements DialogInterface.OnClickListener {

	final AddressActivity activity;

	AddressDismissListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.submitAddress();
	}

}
