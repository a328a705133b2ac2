/*
 * Closes the media-choose dialog when its cancel button is clicked, and does nothing else.
 */
package com.tornevel.haxuan.dialog;

import android.view.View;

class CancelMediaClickListener implements View.OnClickListener {

	final MediaChooseDialog dialog;

	CancelMediaClickListener(MediaChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
