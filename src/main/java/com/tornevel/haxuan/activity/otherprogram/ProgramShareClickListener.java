/*
 * Cancels ProgramActivity's dialog, then opens H5Activity with the title and url from answerBean
 * and finishes the activity.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class ProgramShareClickListener implements View.OnClickListener {
	final ProgramActivity activity;

	private final boolean showDialog;

	ProgramShareClickListener(ProgramActivity activity, boolean showDialog) {
		this.activity = activity;
		this.showDialog = showDialog;
	}

	@Override
	public void onClick(View view) {
		if (showDialog) {
			AppLogger.logControl(activity, "" + activity.pgId + "");
		} else {
			AppLogger.logControl(activity, "" + activity.pgId + "");
		}
		activity.dialog.cancel();
		Intent intent = new Intent();
		intent.setClass(activity, H5Activity.class);
		intent.putExtra("", activity.answerBean.title);
		// answerBean is only filled in ProgramSubmitCallback's non-result branch, and url must be
		// non-null because equals is called on it.
		String mUrl = activity.answerBean.url;
		if (mUrl.equals("")) {
			intent.putExtra("url", "");
		} else {
			intent.putExtra("url", mUrl);
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
