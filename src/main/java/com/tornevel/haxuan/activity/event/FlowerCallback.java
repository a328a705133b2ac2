package com.tornevel.haxuan.activity.event;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.FlowerBean;
import com.tornevel.haxuan.model.PicBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * A like sent to the shown photo: the photo keeps its new count.
 */
class FlowerCallback extends JsonCallback {

	final PhotoActivity activity;

	FlowerCallback(PhotoActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		FlowerBean flower = new Gson().fromJson(response, FlowerBean.class);
		PicBean pic = activity.picList.get(activity.currentPosition);
		pic.flowerNum = flower.flowerNum;
		pic.isPraised = true;
		activity.flowerButton.setText("已点赞  " + flower.flowerNum);
	}
}
