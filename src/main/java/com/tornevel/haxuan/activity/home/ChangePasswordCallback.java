/*
 * Handles the change-password request result: it parses the JSON reply, closes the screen when the
 * reply reports success, and shows the server message or the failure text to the user.
 */
package com.tornevel.haxuan.activity.home;

import org.json.JSONException;
import org.json.JSONObject;

import com.tornevel.haxuan.net.CommonLogRequest;

class ChangePasswordCallback extends CommonLogRequest {
	final ChangePasswordActivity activity;
	
	ChangePasswordCallback(ChangePasswordActivity activity) {
		this.activity = activity; 
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject data = new JSONObject(result);
			boolean success = data.optBoolean("success");

			if (success) {

				 activity.finish(); 

			} 
			// Runs whether success was true or not, so a rejected change also shows the server's
			// reason; a missing msg gives an empty string.
			String msg = data.optString("msg");
			activity.show(msg);
		} catch (JSONException e) {

			// A reply that is not valid JSON only prints the stack trace, and nothing is shown to
			// the user.
			e.printStackTrace();
		}
	}
		
	@Override
	public void onFailure(String msg) {
		activity.show(msg);
	}

	@Override 
	public void onError(String error) {
		activity.show(error);
	}

}
