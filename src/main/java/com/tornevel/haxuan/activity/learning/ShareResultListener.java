/*
 * Handles the engShare answer for LearningSnsActivity: currentStar replaces #num# in the award
 * text, which is then shown.
 */
package com.tornevel.haxuan.activity.learning;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * engShare: tells how many stars the share earned.
 */
class ShareResultListener extends JsonCallback {
	final LearningSnsActivity activity;

	ShareResultListener(LearningSnsActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			// optString yields an empty string when currentStar is missing, so the message still
			// shows.
			String num = new JSONObject(response).optString("currentStar");
			activity.showMessage(activity.getString(R.string.shareSuccessAwardStarInLearning).replace("#num#", num));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
