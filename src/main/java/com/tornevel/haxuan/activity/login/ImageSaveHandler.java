/*
 * Reports the result of an avatar save by reading the tip that SaveImageRunnable left on the
 * activity. It logs the tip every time, but shows a toast only when the save did not succeed.
 */
package com.tornevel.haxuan.activity.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * 保存图片后的结果
 */
class ImageSaveHandler extends Handler {
	final LoginActivity activity;

	ImageSaveHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Log.d("RegistervalidateActivityNew", activity.tip);
		// This is the exact text SaveImageRunnable sets on success, so only failure tips reach the
		// toast.
		if (!activity.tip.equals("图片保存成功！")) {
			Toast.makeText(activity, activity.tip, Toast.LENGTH_SHORT).show();
		}

	}
}
