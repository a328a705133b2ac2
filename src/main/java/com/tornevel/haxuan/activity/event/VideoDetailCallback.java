package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * The detail of a video contest with its first page of videos.
 */
class VideoDetailCallback extends JsonCallback {

	final VideoActivity activity;

	VideoDetailCallback(VideoActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		EventDetailBean detail = new Gson().fromJson(response, EventDetailBean.class);
		activity.needUserDefineInfo = detail.needPopUserDefineInfo;
		activity.needFillInfo = detail.needPopFillInfo;
		activity.bigActivityId = detail.getBigActivityId();
		activity.extraValue = detail.tip;
		activity.handleStatus(detail);
		activity.setEventDetail(detail);
		VideoPageCallback.addVideos(activity, detail);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		VideoPageCallback.endLoading(activity);
	}
}
