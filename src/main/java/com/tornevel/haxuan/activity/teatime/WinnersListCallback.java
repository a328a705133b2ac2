/*
 * Parses a page of winners from the res field of the response and passes them, with the activity
 * and its adapter, to the paging controller. On failure it only ends the controller's loading
 * state before deferring to the parent handler.
 */
package com.tornevel.haxuan.activity.teatime;

import com.tornevel.haxuan.model.WinnerListBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

class WinnersListCallback extends TextResponseHandler {
	final TeatimeWinnersListActivity activity;

	WinnersListCallback(TeatimeWinnersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		WinnerListBean bean = new Gson().fromJson(response,
				WinnerListBean.class);
		activity.loader.onDataLoaded(bean.res,
				activity, activity.adapter);
	}
	
	@Override
	public void onFailure(String response) {
		activity.loader.finishLoading(activity.listView);
		super.onFailure(response);
	}
}
