package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * The fields an event's form asks for, with what the user sent before.
 */
class ActivityInfoCallback extends JsonCallback {

	final FormActivity activity;

	ActivityInfoCallback(FormActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		EventDetailBean detail = new Gson().fromJson(response, EventDetailBean.class);
		activity.action = detail.action;
		activity.titleView.setText(detail.tip);
		activity.bindFields(detail.fields);
	}
}
