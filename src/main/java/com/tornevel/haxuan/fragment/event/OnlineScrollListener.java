/*
 * Acts once, on the first scroll of the online list. The fragment's firstScroll flag is cleared
 * after that call, so later scrolls do nothing. The control event is logged only when the hosting
 * activity is an EventActivity; the apply and vote home hosts reach empty branches. The other two
 * callbacks are empty.
 */
package com.tornevel.haxuan.fragment.event;

import android.view.View;
import android.widget.AbsListView;

import com.tornevel.haxuan.activity.event.EventActivity;
import com.tornevel.haxuan.activity.home.HomeApplyActivity;
import com.tornevel.haxuan.activity.home.HomeVoteActivity;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.widget.XListScrollListener;

class OnlineScrollListener implements XListScrollListener {

	final OnlineFragment fragment;

	OnlineScrollListener(OnlineFragment fragment) {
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
		// The flag is cleared no matter which host activity is found, so no host gets a second
		// try.
		if (fragment.firstScroll) {
			if (fragment.activity instanceof EventActivity) {
				AppLogger.logControl(fragment.activity, "");
			} else if (fragment.activity instanceof HomeApplyActivity) {
				
			} else if (fragment.activity instanceof HomeVoteActivity) {
				
			}
			fragment.firstScroll = false;
		}
	}
}
