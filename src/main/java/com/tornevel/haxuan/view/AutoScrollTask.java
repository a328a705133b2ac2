package com.tornevel.haxuan.view;

import java.util.TimerTask;

/**
 * Timer tick of a ViewPagers, handed to its handler on the UI thread.
 */
class AutoScrollTask extends TimerTask {

	final ViewPagers pagers;

	AutoScrollTask(ViewPagers pagers) {
		this.pagers = pagers;
	}

	@Override
	public void run() {
		pagers.handler.sendEmptyMessage(0);
	}
}
