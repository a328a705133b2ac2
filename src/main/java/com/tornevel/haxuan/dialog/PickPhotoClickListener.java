/*
 * Opens the system gallery to pick an image, closing the photo-choice dialog first and sending the
 * result back to that dialog's activity.
 */
package com.tornevel.haxuan.dialog;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickPhotoClickListener implements View.OnClickListener {

	final PhotoChooseDialog dialog;

	PickPhotoClickListener(PhotoChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Dismissed before the picker starts, so the dialog is not still showing when the activity
		// returns.
		dialog.dismiss();
		Intent it = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The chosen picture's content URI returns to the host activity under request code 321.
		dialog.activity.startActivityForResult(it, 321);
	}
}
