/*
 * After a successful upload, shows a confirmation on the page, sets RESULT_OK for the caller and
 * finishes the activity; failures keep JsonCallback's handling.
 */
package com.tornevel.haxuan.net;

import android.app.Activity;

import com.tornevel.haxuan.callback.DialogPageActions;

/**
 * The callback of a page's form upload (the page must be a DialogPageActions): on success it says
 * so and closes the page with RESULT_OK.
 */
public class UploadCallback extends JsonCallback {

	private final Activity activity;

	public UploadCallback(Activity activity) {
		// The cast throws ClassCastException if the activity does not implement DialogPageActions.
		super((DialogPageActions) activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		((DialogPageActions) activity).show("提交成功！");
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
