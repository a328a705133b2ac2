/* Stand-in for the Umeng social SDK (not served by any registry): listener types. Written for this app from its callers. */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

	/** onComplete's status is 200 when the share went out; any other code means it did not. */
	public interface SnsPostListener {
		void onStart();

		void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity);
	}

	/** Sign-in result: onComplete gets the platform's answer; onCancel when the user gave up. */
	public interface UMAuthListener {
		/**
		 * The SDK's listener also declares onStart and onError; this stub has neither.
		 */
		void onComplete(Bundle value, SHARE_MEDIA platform);

		void onCancel(SHARE_MEDIA platform);
	}
}
