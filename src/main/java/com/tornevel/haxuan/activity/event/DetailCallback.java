package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * The detail of an on-site event.
 */
class DetailCallback extends JsonCallback {

	final OfflineActivity activity;

	DetailCallback(OfflineActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		EventDetailBean detail = new Gson().fromJson(response, EventDetailBean.class);
		activity.bigActivityId = detail.getBigActivityId();
		activity.showDetail(detail);
		activity.setEventDetail(detail);
	}
}
