package com.tornevel.haxuan.activity;

import android.widget.AbsListView;

/**
 * The programs rotate only while the feed list is at rest.
 */
class FirstPageScrollListener implements AbsListView.OnScrollListener {

	private final FirstPageActivity activity;

	FirstPageScrollListener(FirstPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.autoScroll = scrollState == SCROLL_STATE_IDLE;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
