/* Stand-in for the Umeng social SDK (not served by any registry): no panel is shown and nothing is posted. A share answers "not shared" (status 40000) on the main
 * thread, unless a test called UMServiceFactory.setShareResultForTest(true). A sign-in (doOauthVerify) answers "cancelled". Written for this app from its callers. */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {
	private static final int NOT_SHARED = 40000;
	private final SocializeConfig config = new SocializeConfig();
	private BaseShareContent shareMedia;

	UMSocialService() {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	/** The content is kept, not sent anywhere. */
	public void setShareMedia(BaseShareContent content) {
		shareMedia = content;
	}

	/** For tests only: the content last set. */
	public BaseShareContent getShareMediaForTest() {
		return shareMedia;
	}

	/** No panel: the first offered platform stands for the user's choice. */
	public void openShare(Activity activity, SnsPostListener listener) {
		report(config.firstPlatform(), listener);
	}

	/** No panel and no listener: nothing happens. */
	public void openShare(Activity activity, boolean closeAfterShare) {
	}

	public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		report(platform, listener);
	}

	/** No platform app is reached, so a sign-in answers "cancelled" (onCancel on the main thread). */
	public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onCancel(platform);
			}
		});
	}

	private static void report(final SHARE_MEDIA platform, final SnsPostListener listener) {
		if (listener == null) {
			return;
		}
		final int status = UMServiceFactory.getShareResultForTest() ? 200 : NOT_SHARED;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onStart();
				listener.onComplete(platform, status, new SocializeEntity());
			}
		});
	}
}
