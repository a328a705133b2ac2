/*
 * Handles one page of received gifts for TodayGiftsList through the activity's shared pageLoader.
 */
package com.tornevel.haxuan.activity.todaygifts;

import com.tornevel.haxuan.model.GiftsBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

/**
 * 用户领取的礼包：一页数据
 */
class PresentAwardCallback extends TextResponseHandler {
	final TodayGiftsList activity;

	PresentAwardCallback(TodayGiftsList activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		GiftsBean page = new Gson().fromJson(response, GiftsBean.class);
		// Passes the page's awardInfos, the activity and its gift adapter to pageLoader in a
		// single call.
		activity.pageLoader.onDataLoaded(page.awardInfos, activity, activity.giftsAdapter);
	}

	@Override
	public void onFailure(String msg) {
		// The list view's loading is finished before the base handler runs, because no data will
		// arrive to end it.
		activity.pageLoader.finishLoading(activity.giftsListView);
		super.onFailure(msg);
	}
}
