package com.tornevel.haxuan.view;

import android.os.Handler;
import android.os.Message;

/**
 * Turns a ViewPagers to its next page (the last wraps to the first) on the UI thread, unless a
 * page change has just held it back.
 */
class PageHandler extends Handler {

	final ViewPagers pagers;

	PageHandler(ViewPagers pagers) {
		this.pagers = pagers;
	}

	@Override
	public void handleMessage(Message msg) {
		if (pagers.paused) {
			pagers.paused = false;
			return;
		}
		int count = pagers.views == null ? 0 : pagers.views.size();
		if (pagers.viewPager != null && count > 0) {
			pagers.viewPager.setCurrentItem((pagers.viewPager.getCurrentItem() + 1) % count, true);
		}
	}
}
