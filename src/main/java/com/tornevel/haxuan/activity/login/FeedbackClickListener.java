/*
 * Opens the quick-feedback screen from the SMS registration screen and passes along the phone
 * number that screen was started with. The registration screen is then finished. The launching
 * intent must carry extras, because getExtras() is dereferenced without a check.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.haxuan.activity.home.FeedbackActivity;

/**
 * 打开快速反馈页面
 */
class FeedbackClickListener implements OnClickListener {
	final SMSRegist activity;

	FeedbackClickListener(SMSRegist activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("quickfeedback", true);
		// A missing or empty phone extra is sent on as an empty string, so FeedbackActivity always
		// gets a non-null "phone".
		if (activity.getIntent().getExtras().getString("phone") == null
				|| activity.getIntent().getExtras().getString("phone").equals("")) {
			intent.putExtra("phone", "");
		} else {
			intent.putExtra("phone", activity.getIntent().getExtras().getString("phone"));
		}
		intent.setClass(activity, FeedbackActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
