package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.util.ConfirmCallback;

/**
 * Leaves the photo upload once the user confirmed dropping it.
 */
class PhotoDiscardListener implements ConfirmCallback {

	final UploadPhotoActivity activity;

	PhotoDiscardListener(UploadPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		UploadPhotoActivity.leaveWithoutAsking(activity);
	}
}
