/*
 * Handles the text reply to one online page request. On success it decodes the JSON with Gson into
 * an EventListBean and passes its netActivitys list to the fragment's loader with its adapter. On
 * failure or error it only calls finishLoading on the list, then the base handler.
 */
package com.tornevel.haxuan.fragment.event;

import com.tornevel.haxuan.model.EventListBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

class OnlineResponseHandler extends TextResponseHandler {
	OnlineResponseHandler(OnlineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String content) {
		EventListBean data = new Gson().fromJson(content,
				EventListBean.class);
		fragment.loader.onDataLoaded(data.netActivitys,
				fragment.activity, fragment.adapter);
	}
	
	@Override
	public void onFailure(String error) {
		// Runs before the base handler so the loader and list leave their loading state although
		// no items arrived.
		fragment.loader.finishLoading(fragment.listView);
		super.onFailure(error);
	}

	@Override
	public void onError(String error) {
		fragment.loader.finishLoading(fragment.listView);
		super.onError(error);
	}

	final OnlineFragment fragment;
}
