package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.model.ApplyUserListBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

/**
 * One page of an event's registered users.
 */
class RegistrationCallback extends TextResponseHandler {

	final ApplyUserListActivity activity;

	RegistrationCallback(ApplyUserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		ApplyUserListBean bean = new Gson().fromJson(response, ApplyUserListBean.class);
		activity.pageLoader.onDataLoaded(bean.users, activity, activity.userAdapter);
	}

	@Override
	public void onFailure(String msg) {
		activity.pageLoader.finishLoading(activity.listView);
		activity.show(msg);
	}
}
