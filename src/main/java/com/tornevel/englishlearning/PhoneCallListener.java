/*
 * Pauses playback and marks the shared status paused when the phone starts ringing. Other call
 * states only reach the base listener.
 */
package com.tornevel.englishlearning;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/*
 * 电话状态监听器
 * 来电时暂停播放
 */
class PhoneCallListener extends PhoneStateListener {
	final AudioPlayService service;

    PhoneCallListener(AudioPlayService service) {
    	super();
    	this.service = service;
    }

	@Override
    public void onCallStateChanged(int state, String incomingNumber)
    {
        if (state==TelephonyManager.CALL_STATE_RINGING)//来电
        {
            // The null check covers a service whose player has not been created yet.
            if(service.mediaPlayer!=null&&service.mediaPlayer.isPlaying()){
                service.mediaPlayer.pause();
                // The status changes only when a pause actually happens, so a player that is not
                // playing keeps its status.
                service.playStatus.status = 2; // 暂停
            }
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
