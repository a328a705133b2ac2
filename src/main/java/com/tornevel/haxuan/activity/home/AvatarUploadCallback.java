/*
 * On a successful upload, stores the returned headIcon address in Prefs and shows the local
 * cropped file at AppPaths.tempPicPath in the head icon view, so the picture appears without being
 * downloaded again.
 */
package com.tornevel.haxuan.activity.home;

import android.graphics.BitmapFactory;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;
import com.tornevel.haxuan.net.FileCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 头像上传回调: shows the cropped picture as the new head icon and keeps its address.
 */
class AvatarUploadCallback extends FileCallback<String> {
	final HomeActivity activity;

	AvatarUploadCallback(HomeActivity activity, DialogPageActions page, FinishOnBackDialog dialog) {
		super(page, dialog);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(String response) {
		try {
			// A response without the key still overwrites the stored address; unparsable JSON only
			// logs and leaves it, and the picture is shown either way.
			Prefs.putString("headIcon", new JSONObject(response).optString("headIcon"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.showTransitionImage(activity.headIconView, BitmapFactory.decodeFile(AppPaths.tempPicPath));
	}
}
