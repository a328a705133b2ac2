/*
 * Scroll listener that logs the static VideoActivity.controlName through AppLogger once per
 * listener instance, on the first onScroll call; the other two callbacks do nothing.
 */
package com.tornevel.haxuan.activity.event;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.widget.XListScrollListener;

/**
 * Logs the page's control name on the first scroll of the video list, as the photo list does.
 */
class VideoScrollListener implements XListScrollListener {

	final VideoActivity activity;
	/**
	 * Set after the first onScroll even when the name is empty and nothing is logged, so later
	 * scrolls never log.
	 */
	private boolean scrolled;

	VideoScrollListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!scrolled) {
			if (!TextUtils.isEmpty(VideoActivity.controlName)) {
				AppLogger.logControl(activity, VideoActivity.controlName);
			}
			scrolled = true;
		}
	}

	@Override
	public void onScrollView(View view) {
	}
}
