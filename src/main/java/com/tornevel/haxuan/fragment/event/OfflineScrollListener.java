/*
 * Logs a control event the first time the offline list reports a scroll. The fragment's
 * hasTriggeredScroll flag is the shared state: the first onScroll sets it, and later calls return
 * at once. The other two callbacks do nothing.
 */
package com.tornevel.haxuan.fragment.event;

import android.view.View;
import android.widget.AbsListView;

import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.widget.XListScrollListener;

class OfflineScrollListener implements XListScrollListener {

	final OfflineFragment fragment;

	OfflineScrollListener(OfflineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScrollView(View view) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// onScroll is called many times while a list moves, so without this guard the event would
		// be logged on every call.
		if (fragment.hasTriggeredScroll) {
			return;
		}
		AppLogger.logControl(fragment.activity, "");
		fragment.hasTriggeredScroll = true;
	}
}
