/*
 * Follows the social SDK's share flow for LearningTimeActivity: a toast when sharing starts, and
 * after a finished share a call to loadShareInfo to ask the server for the reward.
 */
package com.tornevel.haxuan.activity.home;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * 分享结果: a finished share asks the server for its reward.
 */
class SharePostListener implements SnsPostListener {
	final LearningTimeActivity activity;

	SharePostListener(LearningTimeActivity activity) {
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
			activity.loadShareInfo();
		}
	}
}
