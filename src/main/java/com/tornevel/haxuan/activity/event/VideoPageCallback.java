/*
 * Parses one text response with Gson into an EventDetailBean, appends its videos to the page's
 * list, and ends the list's loading state whether the request succeeded or failed. addVideos and
 * endLoading share VideoActivity fields: addVideos stores the page's video count in loadState, and
 * endLoading reads it to decide whether load-more stays on, then resets it.
 */
package com.tornevel.haxuan.activity.event;

import android.view.View;

import com.tornevel.haxuan.model.EventDetailBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

/**
 * One more page of a video contest's videos.
 */
class VideoPageCallback extends TextResponseHandler {

	final VideoActivity activity;

	VideoPageCallback(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		addVideos(activity, new Gson().fromJson(response, EventDetailBean.class));
	}

	@Override
	public void onFailure(String msg) {
		activity.show(msg);
	}

	@Override
	public void onFinish() {
		endLoading(activity);
	}

	static void addVideos(VideoActivity activity, EventDetailBean detail) {
		if (detail.videos != null) {
			activity.videos.addAll(detail.videos);
			// A response without videos leaves loadState as it was.
			activity.loadState = detail.videos.size();
		}
		activity.emptyTextView.setVisibility(activity.videos.isEmpty() ? View.VISIBLE : View.GONE);
		activity.videoAdapter.notifyDataSetChanged();
	}

	/** Stops the list's refresh or load-more, and offers more only after a full page. */
	static void endLoading(VideoActivity activity) {
		if (activity.refreshing) {
			activity.listView.stopRefresh();
		} else {
			activity.listView.stopLoadMore();
		}
		activity.listView.setPullRefreshEnable(true);
		// With a pageSize of 20, a page of 20 videos keeps load-more on and a page of 19 turns it
		// off.
		activity.hasMore = activity.loadState >= VideoActivity.pageSize;
		activity.listView.setPullLoadEnable(activity.hasMore);
		// Cleared so that a failed next request, which never sets loadState, counts as a short
		// page and turns load-more off when pageSize is positive.
		activity.loadState = 0;
	}
}
