/*
 * Runs when the nickname check succeeds: the text in the edit field is broadcast with the action
 * "修改昵称" under the extra "name", then NicknameEditActivity is closed.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

/**
 * 昵称可用：把新昵称广播给设置信息页面，然后关闭
 */
class CheckNicknameCallback extends JsonCallback {
	final NicknameEditActivity activity;

	CheckNicknameCallback(NicknameEditActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		Intent intent = new Intent("修改昵称");
		// The field is read when the answer arrives, so the sent name is the field's text at that
		// moment.
		intent.putExtra("name", activity.nicknameEdit.getText().toString());
		activity.sendBroadcast(intent);
		activity.finish();
	}
}
