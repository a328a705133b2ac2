/*
 * Pauses the service's player when an incoming call starts ringing and records status 2 (paused);
 * idle and off-hook states change nothing, so playback stays paused until a resume command
 * arrives.
 */
package com.tornevel.haxuan.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {

	final AudioPlayService service;

	CallStateListener(AudioPlayService service) {
		this.service = service;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
				service.mediaPlayer.pause();
				// 2: paused
				service.playStatus.status = 2;
			}
		}
		super.onCallStateChanged(state, incomingNumber);
	}
}
