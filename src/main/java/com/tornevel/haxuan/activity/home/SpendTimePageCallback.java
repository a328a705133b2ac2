/*
 * Handles one page of study time records for LearningTimeActivity. The body is parsed with Gson
 * and its records go to loadMoreListener, which also ends the loading. Page 1 additionally carries
 * the total time shown on the stats button.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.model.EngSpendTimeListBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

/**
 * 学习时长一页的回调; the first page also brings the total time shown on the stats button.
 */
class SpendTimePageCallback extends TextResponseHandler {
	final LearningTimeActivity activity;
	/**
	 * The page the request asked for; only page 1 updates the total.
	 */
	private final int page;

	SpendTimePageCallback(LearningTimeActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onSuccess(String response) {
		EngSpendTimeListBean bean = new Gson().fromJson(response, EngSpendTimeListBean.class);
		// onDataLoaded gets the records together with the activity and its adapter.
		activity.loadMoreListener.onDataLoaded(bean.data, activity, activity.adapter);
		if (page == 1) {
			// Integer division drops leftover seconds: 150 seconds shows as 2 minutes.
			activity.studyMinutes = bean.totalSeconds / 60;
			activity.statsButton.setText(String.format("我总共用时%d分钟听英语", activity.studyMinutes));
		}
	}

	@Override
	public void onFailure(String msg) {
		// A failed page only ends the loading state, so the list can be pulled again.
		activity.loadMoreListener.finishLoading(activity.listView);
		super.onFailure(msg);
	}

	@Override
	public void onError(String msg) {
		activity.loadMoreListener.finishLoading(activity.listView);
		super.onError(msg);
	}
}
