/*
 * Parses today's gift tasks into the activity's gifts field and then signals the activity's
 * handler.
 */
package com.tornevel.haxuan.activity.todaygifts;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.model.TodayGiftsListBean;
import com.tornevel.haxuan.net.JsonCallback;
import com.google.gson.Gson;

/**
 * 今日礼包的任务：保存后交给handler显示
 */
class PresentTaskCallback extends JsonCallback {
	final TodayGiftsActivity activity;

	PresentTaskCallback(TodayGiftsActivity activity, DialogPageActions actions) {
		super(actions);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		activity.gifts = new Gson().fromJson(data, TodayGiftsListBean.class);
		// Message 1 is sent only after gifts is assigned, so whatever handles it finds the new
		// data. ShakeClickListener reads the same field.
		activity.handler.sendEmptyMessage(1);
	}
}
