/*
 * Closes the photo-choose dialog when its cancel button is clicked, and does nothing else.
 */
package com.tornevel.haxuan.dialog;

import android.view.View;

class CancelPhotoClickListener implements View.OnClickListener {

	final PhotoChooseDialog dialog;

	CancelPhotoClickListener(PhotoChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
