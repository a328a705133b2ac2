/*
 * Handles the avatar-source dialog for RegisterSetinfoActivityNew. Item 0 launches the camera and
 * item 1 opens the gallery picker. It uses the same request codes, 11250 and 321, as the older
 * screen's listener, so the activity tells the two sources apart only by that code.
 */
package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.tornevel.haxuan.common.AppPaths;

import java.io.File;

class AvatarSourceNewListener implements DialogInterface.OnClickListener {
	final RegisterSetinfoActivityNew activityNew;

	AvatarSourceNewListener(RegisterSetinfoActivityNew activityNew) {
		this.activityNew = activityNew;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (which == 0) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// The camera app writes the picture to the temp file rather than returning it in the
			// result intent, so the result handler must read that file.
			intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(AppPaths.tempPicPath)));
			intent.putExtra(android.provider.MediaStore.EXTRA_VIDEO_QUALITY, 1);
			activityNew.startActivityForResult(intent, 11250);
		} else if (which == 1) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activityNew.startActivityForResult(intent, 321);

		}
	}
}
