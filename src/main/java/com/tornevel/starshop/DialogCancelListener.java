/*
 * A ClickCallback that only dismisses the given dialog; the MyAddressActivity is kept too, but
 * onClick leaves the page open.
 */
package com.tornevel.starshop;

import android.view.View;

/**
 * Closes the address page's dialog and stays on the page.
 */
class DialogCancelListener implements ClickCallback {

	final MyAddressActivity activity;
	private final CustomAlertDialog dialog;

	DialogCancelListener(MyAddressActivity activity, CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
