/*
 * Handles the reply to the kid-info submit upload. On success the body is parsed as JSON, and the
 * page goes back only when success is true. A missing flag counts as false, and bad JSON is only
 * printed, with no message to the user. On failure an alert titled with the request-failed string
 * shows the response text.
 */
package com.tornevel.haxuan.activity.home;

import org.json.JSONException;
import org.json.JSONObject;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.dialog.FinishOnBackDialog;
import com.tornevel.haxuan.net.FileCallback;
import com.tornevel.haxuan.util.UiHelper;

/**
 * 提交回调
 * 
 *
 */
class KidInfoSubmitCallback extends FileCallback<String> {

	final KidInfoActivity activity;

	KidInfoSubmitCallback(KidInfoActivity activity, DialogPageActions pageActions, FinishOnBackDialog dialog) {
		super(pageActions, dialog);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject object = new JSONObject(response);
			boolean success = object.optBoolean("success", false);
			if (success)
				activity.onBackPressed();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onFailure(String response) {
		UiHelper.showAlert(activity.getString(R.string.request_failed), response, activity);
	}

}
