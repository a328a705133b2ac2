/*
 * Handles the avatar-source dialog for RegisterSetinfoActivity. Item 0 launches the camera and
 * item 1 opens the gallery picker. Each outcome returns to the activity's onActivityResult under
 * request code 11250 or 321, and any other index does nothing.
 */
package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.tornevel.haxuan.common.AppPaths;

import java.io.File;

class AvatarSourceListener implements DialogInterface.OnClickListener {
	final RegisterSetinfoActivity activity;

	AvatarSourceListener(RegisterSetinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (which == 0) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// With EXTRA_OUTPUT set, the camera app writes the picture to the temp file rather
			// than returning it in the result intent, so the result handler must read that file.
			intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(AppPaths.tempPicPath)));
			intent.putExtra(android.provider.MediaStore.EXTRA_VIDEO_QUALITY, 1);
			activity.startActivityForResult(intent, 11250);
		} else if (which == 1) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(intent, 321);
		}
	}
}
