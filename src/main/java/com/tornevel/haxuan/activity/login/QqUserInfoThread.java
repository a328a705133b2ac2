package com.tornevel.haxuan.activity.login;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the nickname and the "figureurl_qq_2" avatar URL from a QQ login response onto the
 * activity. Message 1 is posted only when the response has a "figureurl" key, so a response
 * without one sets the nickname but posts nothing. A missing nickname or avatar key throws, which
 * skips the message.
 */
class QqUserInfoThread extends Thread {
	final QqLoginListener listener;
	private final Object response;

	QqUserInfoThread(QqLoginListener qqLoginListener, Object response) {
		this.listener = qqLoginListener;
		this.response = response;
	}

	@Override
	public void run() {
		JSONObject json = (JSONObject) response;
		try {
			listener.activity.thirdNickname = json.getString("nickname");
			if (json.has("figureurl")) {
				listener.activity.thirdAvatarUrl = json.getString("figureurl_qq_2");
				Message msg = new Message();
				msg.what = 1;
				listener.activity.handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
