/*
 * Logout button on the settings page. It logs the click and asks the page to show its logout
 * dialog; nothing is logged out at this step.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

/**
 * 注销按钮点击事件
 * 
 *
 */
class SettingClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		activity.showLogoutDialog();
	}

}
