/*
 * On click it logs a control event and starts the third-party registration with the flag set to
 * true.
 */
package com.tornevel.haxuan.activity.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.haxuan.util.AppLogger;

/**
 * 注册完成点击监听
 */
class RegisterSubmitListener implements OnClickListener {
	final RegistervalidateActivityNew activity;

	RegisterSubmitListener(RegistervalidateActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity, "");
		activity.thirdRegister(true);
	}
}
