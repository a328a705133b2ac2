package com.tornevel.haxuan.activity;

import java.util.TimerTask;

/**
 * Timer tick of the feed: rotates the programs on the UI thread while the list is at rest.
 */
class RotateTask extends TimerTask {

	private final FirstPageActivity activity;

	RotateTask(FirstPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.autoScroll) {
					activity.rotatePrograms();
				}
			}
		});
	}
}
