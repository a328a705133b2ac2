/*
 * Nickname click on the personal page. It logs the event and opens ModifyNicknameActivity for a
 * result with request code 102, passing the current nickName when a user is loaded.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

/**
 * 昵称点击事件处理
 * 
 *
 */
class PersonalNicknameClickListener implements View.OnClickListener {

	final PersonalActivity activity;

	PersonalNicknameClickListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		final Intent intent = new Intent(activity, ModifyNicknameActivity.class);
		// With no user loaded, the nickname page opens without a nickName extra.
		if (activity.user != null)
			intent.putExtra("nickName", activity.user.nickName);
		activity.startActivityForResult(intent, 102);
	}

}
