/*
 * Opens NicknameEditActivity with the current nickname in the "name" extra. Because startActivity
 * is used rather than startActivityForResult, no result comes back here; NicknameReceiver updates
 * the view when a matching broadcast arrives.
 */
package com.tornevel.haxuan.activity.login;

import android.content.Intent;
import android.view.View;

class NicknameEditClickListener implements View.OnClickListener {

	final RegisterSetinfoActivityNew activityNew;

	NicknameEditClickListener(RegisterSetinfoActivityNew activityNew) {
		this.activityNew = activityNew;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activityNew, NicknameEditActivity.class);
		intent.putExtra("name", activityNew.nickNameView.getText().toString());
		activityNew.startActivity(intent);
	}
}
