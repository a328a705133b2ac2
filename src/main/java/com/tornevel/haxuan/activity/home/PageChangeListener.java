/*
 * Keeps the order tabs of MyOrderListMainActivity in step with its ViewPager, so the tab at the
 * same index as the selected page is highlighted after each page change.
 */
package com.tornevel.haxuan.activity.home;

import android.support.v4.view.ViewPager;

/**
 * 订单翻页时高亮对应的标签
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final MyOrderListMainActivity activity;

	PageChangeListener(MyOrderListMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Pages 0 to 3 map to all, pending, delivered and completed; any other index leaves the
		// highlight as it was.
		switch (position) {
		case 0:
			activity.highlightTab(activity.tabAll);
			break;
		case 1:
			activity.highlightTab(activity.tabPending);
			break;
		case 2:
			activity.highlightTab(activity.tabDelivered);
			break;
		case 3:
			activity.highlightTab(activity.tabCompleted);
			break;
		}
	}
}
