/*
 * Turns what-0 messages into a one-page advance of the shared banner pager, wrapping back to the
 * first page.
 */
package com.tornevel.starshop;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

	final ViewPagers pagers;

	AutoScrollHandler(ViewPagers pagers) {
		this.pagers = pagers;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			// A pending pause flag swallows exactly one tick and is cleared, so the following tick
			// scrolls again.
			if (pagers.autoScrollPaused) {
				pagers.autoScrollPaused = false;
				return;
			}
			int currentItem = pagers.viewPager.getCurrentItem();
			int totalCount = pagers.pageViews == null ? 0
					: pagers.pageViews.size();
			// advance to the next page, wrapping around to the first one
			currentItem = (currentItem < totalCount - 1) ? currentItem + 1 : 0;
			pagers.viewPager.setCurrentItem(currentItem, true);
		}
			break;
		}
	}
}
