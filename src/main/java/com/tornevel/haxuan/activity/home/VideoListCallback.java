/*
 * Appends parsed videos to HomeVideoActivity's list and sets a new VideoAdapter on every success,
 * with emptyView shown while the list has nothing.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.adapter.VideoAdapter;
import com.tornevel.haxuan.data.ResponseParser;
import com.tornevel.haxuan.net.TextResponseHandler;

/**
 * 视频列表回调
 */
class VideoListCallback extends TextResponseHandler {
	final HomeVideoActivity activity;

	VideoListCallback(HomeVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.videos.addAll(new ResponseParser().parseVideos(response));
		// The new adapter wraps the same growing videos list, so earlier items stay in place.
		activity.videoAdapter = new VideoAdapter(activity, activity.videos);
		activity.videoListView.setAdapter(activity.videoAdapter);
		activity.videoListView.setEmptyView(activity.emptyView);
	}
}
