/*
 * Parses a page of events from the vote-list response and passes them, with the activity and its
 * adapter, to the activity's paging controller. On failure it only ends the controller's loading
 * state before deferring to the parent handler.
 */
package com.tornevel.haxuan.activity.teatime;

import com.tornevel.haxuan.model.EventListBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

class VoteListCallback extends TextResponseHandler {
	final TeatimeVoteListActivity activity;

	VoteListCallback(TeatimeVoteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		EventListBean bean = new Gson().fromJson(response,
				EventListBean.class);
		activity.loader.onDataLoaded(bean.netActivitys,
				activity, activity.adapter);
	}
	
	@Override
	public void onFailure(String response) {
		activity.loader.finishLoading(activity.listView);
		super.onFailure(response);
	}
}
