/*
 * Writes activity.avatar to storage under avatarName and records the outcome in activity.tip,
 * which ImageSaveHandler later reads.
 */
package com.tornevel.haxuan.activity.login;

import java.io.IOException;

/**
 * 保存用户头像
 */
class SaveImageRunnable implements Runnable {
	final LoginActivity activity;

	SaveImageRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.saveBitmap(activity.avatar, activity.avatarName);
			activity.tip = "图片保存成功！";
		} catch (IOException e) {
			// A failed save leaves a tip that differs from the success text, so ImageSaveHandler
			// shows it as a toast.
			activity.tip = "";
			e.printStackTrace();
		}
	}
}
