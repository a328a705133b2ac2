/*
 * Button handler for the dialog shown when a code request fails with code "1". It opens the SMS
 * registration page, passing the number typed on the phone-binding page as the phone extra, and
 * reaches that page through the callback that built the dialog.
 */
package com.tornevel.haxuan.activity.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.tornevel.haxuan.activity.login.SMSRegist;

/**
 * 短信注册对话框确认处理
 * 
 *
 */
class BindPhoneErrorDialogListener implements DialogInterface.OnClickListener {

	final BindPhoneCodeCallback callback;

	BindPhoneErrorDialogListener(BindPhoneCodeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.putExtra("phone", callback.activity.phoneInput.getText().toString());
		intent.setClass(callback.activity, SMSRegist.class);
		callback.activity.startActivity(intent);
	}

}
