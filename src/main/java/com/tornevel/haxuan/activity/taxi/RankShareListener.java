/*
 * Reports the progress of a social share from the rank screen with long toasts. One toast appears
 * when the share starts and one on completion, where code 200 counts as success and any other code
 * shows a try-again-later failure message.
 */
package com.tornevel.haxuan.activity.taxi;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class RankShareListener implements SnsPostListener {
	final RankActivity activity;

	RankShareListener(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform,
				int eCode, SocializeEntity entity) {
		if (eCode == 200) {
			Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
		} else {
			String eMsg = "本次分享没有成功，请稍后再试";
			Toast.makeText(activity, eMsg, Toast.LENGTH_LONG).show();
		}
	}
}
