/*
 * Each run advances the page's clock by one second and redraws the countdown.
 */
package com.tornevel.starshop;

/**
 * Ticks the start countdown of the detail page once a second until the exchange opens.
 */
class CountdownRunnable implements Runnable {

	final StarShopDetailActivity activity;

	CountdownRunnable(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The clock moves by a fixed 1000 ms per run instead of rereading the device time.
		activity.goods.currentTime += 1000;
		activity.updateCountdown();
		// With the start 2000 ms ahead it runs three times: gaps 1000 and 0 repost, -1000 stops.
		if (activity.goods.startTime - activity.goods.currentTime >= 0) {
			activity.countdownHandler.postDelayed(this, 1000);
		}
	}
}
