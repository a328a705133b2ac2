/*
 * Timer task that, on each run, posts a what-0 message to the pager's scroll handler, which then
 * moves the page.
 */
package com.tornevel.starshop;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {

	final ViewPagers pagers;

	AutoScrollTask(ViewPagers pagers) {
		this.pagers = pagers;
	}

	@Override
	public void run() {
		pagers.scrollHandler.sendEmptyMessage(0);
	}
}
