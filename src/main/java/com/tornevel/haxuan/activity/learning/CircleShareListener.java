/*
 * Follows the social SDK's share flow for LearningSnsActivity: a toast when sharing starts, and
 * after a finished share a call to requestShareInfo.
 */
package com.tornevel.haxuan.activity.learning;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * A finished share asks the server for its reward.
 */
class CircleShareListener implements SnsPostListener {
	final LearningSnsActivity activity;

	CircleShareListener(LearningSnsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Toast.makeText(activity, "开始分享.", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
		// Only result code 200 counts as a finished share; any other code ends without a message.
		if (eCode == 200) {
			activity.requestShareInfo();
		}
	}
}
