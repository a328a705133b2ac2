/*
 * Broadcast receiver that copies the "name" extra into the nickname view when the action is
 * "修改昵称". Any other action is ignored.
 */
package com.tornevel.haxuan.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NicknameReceiver extends BroadcastReceiver {
	final RegisterSetinfoActivityNew activityNew;

	NicknameReceiver(RegisterSetinfoActivityNew activityNew) {
		this.activityNew = activityNew;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent's action must be non-null, because equals is called on it.
		if (intent.getAction().equals("修改昵称")) {
			activityNew.nickNameView.setText(intent.getStringExtra("name"));
		}
	}
}
