/*
 * Phone-number click on the personal page. It logs the control event and opens BindPhoneActivity
 * for a result with request code 101, the code BindPhoneSuccessCallback returns along with the
 * bound number.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

/**
 * 手机号码点击事件处理
 * 
 *
 */
class PersonalBindPhoneClickListener implements View.OnClickListener {

	final PersonalActivity activity;

	PersonalBindPhoneClickListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		final Intent intent = new Intent(activity, BindPhoneActivity.class);
		activity.startActivityForResult(intent, 101);
	}

}
