package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.EventTypeListBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * One page of an event's sub-events.
 */
class EventTypeCallback extends JsonCallback {

	final EventTypeListActivity activity;

	EventTypeCallback(EventTypeListActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		EventTypeListBean bean = new Gson().fromJson(response, EventTypeListBean.class);
		activity.pageLoader.onDataLoaded(bean.smallActivities, activity, activity.eventAdapter);
	}

	@Override
	public void onFailure(String response) {
		activity.pageLoader.finishLoading(activity.listView);
		super.onFailure(response);
	}
}
