/*
 * Submit button on the personal page that logs the click and then calls the page's submit method.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

/**
 * 提交事件处理
 * 
 *
 */
class PersonalSubmitClickListener implements View.OnClickListener {

	final PersonalActivity activity;

	PersonalSubmitClickListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 日志
		AppLogger.logControl(activity, "");
		// 提交用户信息
		activity.submit();
	}

}
