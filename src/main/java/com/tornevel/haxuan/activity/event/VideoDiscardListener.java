/*
 * Confirm callback that passes the upload page it was built with to
 * UploadVideoActivity.leaveWithoutAsking; it keeps no other state.
 */
package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.util.ConfirmCallback;

/**
 * Leaves the video upload once the user confirmed dropping it.
 */
class VideoDiscardListener implements ConfirmCallback {

	final UploadVideoActivity activity;

	VideoDiscardListener(UploadVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		UploadVideoActivity.leaveWithoutAsking(activity);
	}
}
