/*
 * After a successful request, broadcasts the TAB_BUBBLE action carrying a bubble bundle whose
 * messageTab flag is false, for receivers registered for that action. Errors go to the base
 * handler unchanged.
 */
package com.tornevel.haxuan.activity.home;

import android.content.Intent;
import android.os.Bundle;

import com.tornevel.haxuan.net.TextResponseHandler;

/**
 * 泡泡提示回调
 * 
 *
 */
class MessageListBubbleCallback extends TextResponseHandler {

	final MessageListActivity activity;

	MessageListBubbleCallback(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		Bundle bubble = new Bundle();
		bubble.putBoolean("messageTab", false);
		Intent intent = new Intent();
		intent.putExtra("bubble", bubble);
		intent.setAction("com.tornevel.haxuan.action.TAB_BUBBLE");
		activity.sendBroadcast(intent);
	}

	@Override
	public void onError(String err) {
		super.onError(err);
	}

}
