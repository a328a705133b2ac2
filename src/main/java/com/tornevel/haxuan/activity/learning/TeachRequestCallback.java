/*
 * Handles the askForTeachMat answer: a success message is shown and DDKeActivity is closed; the
 * page is passed on to JsonCallback.
 */
package com.tornevel.haxuan.activity.learning;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

/**
 * askForTeachMat: tells that the request was sent and closes the form.
 */
class TeachRequestCallback extends JsonCallback {
	final DDKeActivity activity;

	TeachRequestCallback(DDKeActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.show("提交成功！");
		activity.finish();
	}
}
