/*
 * Opens SMSRegist with the number typed on RegistervalidateActivity and finishes that page, so
 * going back from SMSRegist does not return to it.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;
import android.view.View;

class SmsRegistClickListener implements View.OnClickListener {
	final RegistervalidateActivity activity;
	SmsRegistClickListener(RegistervalidateActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("phone",activity.phoneEdit.getText().toString());
		intent.setClass(activity, SMSRegist.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
