/*
 * Validate-screen response callback whose success handler is empty, so a successful reply makes no
 * change to the activity from this class.
 */
package com.tornevel.haxuan.activity.login;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

class ValidateInitCallback extends JsonCallback {
	final RegistervalidateActivity activity;

	ValidateInitCallback(RegistervalidateActivity activity, DialogPageActions dialogPageActions) {
		super(dialogPageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
	}
}
