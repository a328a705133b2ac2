/*
 * Parses the registration result for the new screen. It saves local info, passes the new uid to
 * the activity, clears the register cache and closes the screen.
 */
package com.tornevel.haxuan.activity.login;

import org.json.JSONException;
import org.json.JSONObject;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

class RegisterResultCallback extends JsonCallback {
	final RegisterSetinfoActivityNew activityNew;

	RegisterResultCallback(RegisterSetinfoActivityNew activityNew,
			DialogPageActions actions) {
		super(actions);
		this.activityNew = activityNew;
	}

	@Override
	public void onSuccess(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			// A response without newuid falls back to "0". Only JSON that fails to parse shows the
			// busy message, and in that case the screen stays open.
			String newuid = jo.optString("newuid", "0");
			activityNew.saveLocalInfo();
			activityNew.setNewUid(newuid);

			activityNew.clearRegisterCache();
			activityNew.finish();
		} catch (JSONException e) {
			activityNew.show("服务器繁忙，请稍后重试！");
		}
	}
}
