/*
 * Runs after a reply is sent successfully. It shows a short message through the reply page's show
 * method and then closes that page.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

/**
 * 发送回调
 * 
 *
 */
class MessageReplyCallback extends JsonCallback {

	final MessageReplyActivity activity;

	MessageReplyCallback(MessageReplyActivity activity, DialogPageActions pageActions) {
		super(pageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.show("");
		activity.finish();
	}

}
