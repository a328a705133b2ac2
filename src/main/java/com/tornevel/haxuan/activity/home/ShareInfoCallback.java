/*
 * After a share, reads currentStar from the server's JSON and shows it in the learning_share_star
 * alert on LearningTimeActivity; the page is passed on to JsonCallback.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享奖励回调: tells how many stars the share earned.
 */
class ShareInfoCallback extends JsonCallback {
	final LearningTimeActivity activity;

	ShareInfoCallback(LearningTimeActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			// optString yields an empty string when currentStar is missing, so the alert still
			// shows; only a body that is not a JSON object ends in the catch and shows nothing.
			String stars = new JSONObject(response).optString("currentStar");
			activity.showAlert(activity.getString(R.string.learning_share_star, stars));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
