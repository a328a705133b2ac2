/*
 * Shows the progress of a share started from H5InteractActivity as long toasts on that activity.
 * One toast appears when the share starts. When it finishes, a result code of 200 gets one toast
 * and any other code gets a toast with a fixed message.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class InteractShareListener implements SnsPostListener {
	final H5InteractActivity activity;

	InteractShareListener(H5InteractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		// Only the exact code 200 takes the first branch; every other value, including other 2xx
		// codes, takes the fixed-message branch.
		if (eCode == 200) {
			Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity,
					"\u672c\u6b21\u5206\u4eab\u6ca1\u6709\u6210\u529f\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5",
					Toast.LENGTH_LONG).show();
		}
	}
}
