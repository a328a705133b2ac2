/*
 * Any message, whatever its what or contents, sends the broadcast. dialog.index is read when the
 * message is handled, not when it was posted. The broadcast goes through the application, not the
 * dialog.
 */
package com.tornevel.base.dialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tornevel.base.common.BaseApplication;

/**
 * Turns the delayed message of PunchCardDialog into a CARD_FLIP broadcast of the punched index.
 */
class PunchCardHandler extends Handler {

	final PunchCardDialog dialog;

	PunchCardHandler(PunchCardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent intent = new Intent("com.tornevel.base.action.CARD_FLIP");
		intent.putExtra("index", dialog.index);
		BaseApplication.getInstance().sendBroadcast(intent);
	}
}
