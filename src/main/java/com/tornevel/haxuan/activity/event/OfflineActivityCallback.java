/*
 * Handles the JSON reply for an offline-activity request; a successful reply only calls
 * activity.show with an empty string, and the body is not read.
 */
package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

class OfflineActivityCallback extends JsonCallback {

	final OfflineActivity activity;
	
	OfflineActivityCallback(OfflineActivity offlineActivity, DialogPageActions dialog) {
		super(dialog);
		activity = offlineActivity;
	}

	@Override
	public void onSuccess(String result) {
		activity.show("");
	}

}
