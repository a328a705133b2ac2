/*
 * Closes the clear-cache dialog when its cancel button is clicked, and does nothing else.
 */
package com.tornevel.haxuan.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final ClearCacheDialog dialog;

	CancelClickListener(ClearCacheDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
