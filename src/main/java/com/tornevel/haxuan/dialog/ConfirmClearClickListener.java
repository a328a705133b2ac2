/*
 * Handles the confirm button of the clear-cache dialog: it closes the dialog, deletes the three
 * media folders, then shows an "已清空" toast at the bottom.
 */
package com.tornevel.haxuan.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.tornevel.haxuan.common.AppPaths;

class ConfirmClearClickListener implements View.OnClickListener {

	final ClearCacheDialog dialog;

	ConfirmClearClickListener(ClearCacheDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// The return values are ignored, so the toast appears even if a folder was missing or only
		// partly deleted.
		dialog.deleteDirectory(AppPaths.audioDir);
		dialog.deleteDirectory(AppPaths.imageDir);
		dialog.deleteDirectory(AppPaths.videoDir);
		Toast toast = Toast.makeText(dialog.activity, "已清空", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.show();
	}
}
