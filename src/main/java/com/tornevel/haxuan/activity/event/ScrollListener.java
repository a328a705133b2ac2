package com.tornevel.haxuan.activity.event;

import android.view.View;
import android.widget.AbsListView;

import com.tornevel.haxuan.widget.XListScrollListener;

/**
 * The registered-users list reacts to no scrolling of its own; paging runs through its footer.
 */
class ScrollListener implements XListScrollListener {

	final ApplyUserListActivity activity;

	ScrollListener(ApplyUserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollView(View view) {
	}
}
