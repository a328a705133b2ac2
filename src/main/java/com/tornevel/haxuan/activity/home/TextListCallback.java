/*
 * Appends parsed texts to HomeTextActivity's list and sets a new TextAdapter on every success,
 * with emptyView shown while the list has nothing.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.adapter.home.TextAdapter;
import com.tornevel.haxuan.data.ResponseParser;
import com.tornevel.haxuan.net.TextResponseHandler;

/**
 * 短文列表回调
 */
class TextListCallback extends TextResponseHandler {
	final HomeTextActivity activity;

	TextListCallback(HomeTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.texts.addAll(new ResponseParser().parseTexts(response));
		// Each success builds a new adapter over the same texts list, so earlier items stay and
		// new ones follow them.
		activity.textAdapter = new TextAdapter(activity, activity.texts);
		activity.textListView.setAdapter(activity.textAdapter);
		activity.textListView.setEmptyView(activity.emptyView);
	}
}
