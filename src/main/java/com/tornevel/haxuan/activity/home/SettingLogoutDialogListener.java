/*
 * Confirm button of the logout dialog. It logs out through the settings page, closes the dialog
 * and starts MainActivity.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.activity.MainActivity;
import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;

/**
 * 确认注销对话框事件
 * 
 *
 */
class SettingLogoutDialogListener implements ButtonCallback {

	final SettingActivity activity;
	private final MessageDialog dialog;

	SettingLogoutDialogListener(SettingActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 注销
		activity.logout();
		// 关闭对话框
		dialog.cancel();
		// 跳回到首页
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		// When MainActivity is already in the task, CLEAR_TOP closes every activity above it, the
		// settings page included.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

}
