/*
 * Parses the quiz home reply with Gson, stores its values on TypeChoiceActivity's fields and loads
 * the main picture into main_pic.
 */
package com.tornevel.haxuan.activity.taxi;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.TaxiMainBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * 答题首页：主图、活动id、说明页地址及分享内容
 */
class QuizCallback extends JsonCallback {
	final TypeChoiceActivity activity;

	QuizCallback(TypeChoiceActivity activity, DialogPageActions pageActions) {
		super(pageActions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		TaxiMainBean bean = new Gson().fromJson(response, TaxiMainBean.class);
		// activityId and linkUrl are always overwritten with whatever Gson produced, even when the
		// reply leaves those fields out.
		activity.activityId = bean.bigActivityId;
		activity.linkUrl = bean.descUrl;
		activity.imageLoader.display(activity.findViewById(R.id.main_pic), bean.mainPic);
		// Share fields are copied only when shareInfo is present. Otherwise shareBean keeps its
		// earlier values.
		if (bean.shareInfo != null) {
			activity.shareBean.title = bean.shareInfo.shareTitle;
			activity.shareBean.content = bean.shareInfo.shareDesc;
			activity.shareBean.pic = bean.shareInfo.shareImgUrl;
			activity.shareBean.url = bean.shareInfo.shareUrl;
		}
	}
}
