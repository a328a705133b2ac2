/*
 * Parses a successful message-list response into the page's messages field and hands them to the
 * page's list controller together with the adapter. On error the controller first ends the loading
 * state of the list view, then the base error handling runs.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.data.ResponseParser;
import com.tornevel.haxuan.net.TextResponseHandler;

/**
 * 请求回调
 * 
 *
 */
class MessageListRequestCallback extends TextResponseHandler {

	final MessageListActivity activity;

	MessageListRequestCallback(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		ResponseParser parser = new ResponseParser();
		activity.messages = parser.parseMessages(response);
		activity.listController.onDataLoaded(activity.messages, activity, activity.adapter);
	}

	@Override
	public void onError(String err) {
		activity.listController.finishLoading(activity.listView);
		super.onError(err);
	}

}
