/*
 * Parses the registration-list JSON reply and passes its users, together with the activity and its
 * adapter, to the activity's paged loader. On failure it first ends the loader's loading state on
 * the list, then runs the base handler's failure handling.
 */
package com.tornevel.haxuan.activity.happyJump;

import com.tornevel.haxuan.model.ApplyUserListBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

class ApplyUserCallback extends TextResponseHandler {

	final ApplyUserListActivity activity;

	ApplyUserCallback(ApplyUserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String responseText) {
		ApplyUserListBean bean = new Gson().fromJson(responseText,
				ApplyUserListBean.class);
		activity.loader.onDataLoaded(bean.users, activity, activity.adapter);
	}
	
	@Override
	public void onFailure(String responseText) {
		activity.loader.finishLoading(activity.listView);
		super.onFailure(responseText);
	}

}
