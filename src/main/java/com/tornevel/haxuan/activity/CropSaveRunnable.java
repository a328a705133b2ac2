package com.tornevel.haxuan.activity;

import android.app.Activity;
import android.content.Intent;

import com.tornevel.haxuan.util.ImageUtils;

import java.io.IOException;

/**
 * Saves the cropped picture as the picture to upload and answers the caller with the boolean
 * extra "result".
 */
class CropSaveRunnable implements Runnable {

	private final CropImageActivity activity;

	CropSaveRunnable(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		boolean saved;
		try {
			ImageUtils.saveBitmap(activity.cropView.getCroppedImage(), activity);
			saved = true;
		} catch (IOException e) {
			saved = false;
		}
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", saved));
		activity.finish();
	}
}
