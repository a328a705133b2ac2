/*
 * Closes the media dialog and opens the system video picker from the host activity with request
 * code 4327, so the chosen video returns to that activity's onActivityResult.
 */
package com.tornevel.haxuan.dialog;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickVideoClickListener implements View.OnClickListener {

	final MediaChooseDialog dialog;

	PickVideoClickListener(MediaChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Intent it = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		dialog.activity.startActivityForResult(it, 4327);
	}
}
