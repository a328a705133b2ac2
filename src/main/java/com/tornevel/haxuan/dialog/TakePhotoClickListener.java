/*
 * Closes the photo dialog and opens the camera from the host activity with request code 11250. The
 * camera is told to write the picture to AppPaths.tempPicPath, so the result is read from that
 * file and not from the returned intent.
 */
package com.tornevel.haxuan.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.tornevel.haxuan.common.AppPaths;

import java.io.File;

class TakePhotoClickListener implements View.OnClickListener {

	final PhotoChooseDialog dialog;

	TakePhotoClickListener(PhotoChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Intent it = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// A file Uri for the fixed temp path means each capture replaces the previous one.
		it.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(
						AppPaths.tempPicPath)));
		it.putExtra(
				MediaStore.EXTRA_VIDEO_QUALITY, 1);
		dialog.activity.startActivityForResult(it,
				11250);
	}

}
