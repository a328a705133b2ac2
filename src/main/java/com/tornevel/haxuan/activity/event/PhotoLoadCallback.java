package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

/**
 * The next page of the contest's photos, asked for past the last photo: shows the first new one.
 */
class PhotoLoadCallback extends TextResponseHandler {

	final PhotoActivity activity;

	PhotoLoadCallback(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		EventDetailBean detail = new Gson().fromJson(response, EventDetailBean.class);
		if (detail.pics == null || detail.pics.isEmpty()) {
			activity.show("已经是最后一张了");
			return;
		}
		activity.picList.addAll(detail.pics);
		activity.bindPicBean(activity.picList.get(++activity.currentPosition));
	}

	@Override
	public void onFailure(String msg) {
		activity.show(msg);
	}
}
