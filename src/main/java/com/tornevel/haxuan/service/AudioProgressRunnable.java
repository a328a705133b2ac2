/*
 * A self-rescheduling tick that broadcasts player status every second until a listener or
 * onDestroy removes its pending callbacks.
 */
package com.tornevel.haxuan.service;

class AudioProgressRunnable implements Runnable {

	final AudioPlayService service;

	AudioProgressRunnable(AudioPlayService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.broadcastPlayStatus();
		service.handler.postDelayed(this, 1000);
	}
}
