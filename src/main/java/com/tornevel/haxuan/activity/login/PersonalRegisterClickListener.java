/*
 * Clicking opens PersonalActivity in register mode and then finishes the login screen.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.haxuan.activity.home.PersonalActivity;

/**
 * 通过个人信息注册的点击事件
 */
class PersonalRegisterClickListener implements OnClickListener {
	final LoginActivity activity;

	PersonalRegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, PersonalActivity.class);
		intent.putExtra("isRegister", true);
		activity.startActivity(intent);
		activity.finish();
	}
}
