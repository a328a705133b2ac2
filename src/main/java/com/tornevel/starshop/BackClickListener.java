/*
 * A ClickCallback that dismisses the given dialog and then finishes MyAddressActivity, so the
 * dialog closes before its page does.
 */
package com.tornevel.starshop;

import android.view.View;

/**
 * Leaves the address page without saving.
 */
class BackClickListener implements ClickCallback {

	final MyAddressActivity activity;
	private final CustomAlertDialog dialog;

	BackClickListener(MyAddressActivity activity, CustomAlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
