/*
 * Configures the Umeng social SDK's share controller for one piece of share data and returns it.
 * Both entry points pick the image from pic when that is non-empty, else from bitmap, then for
 * each chosen platform register its SSO handler with the SDK and set a platform-specific content
 * object holding title, optional text and target URL. shareToAll covers WEIXIN, WEIXIN_CIRCLE, QQ
 * and SINA; shareToPlatforms limits the controller to the platforms passed and configures only
 * those four kinds.
 */
package com.tornevel.base.util;

import android.app.Activity;
import android.text.TextUtils;

import com.tornevel.base.config.ShareConfig;
import com.tornevel.base.model.SnsBean;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareUtils {
	public static UMSocialService shareToAll(Activity activity, SnsBean shareBean) {
		UMSocialService controller = UMServiceFactory.getUMSocialService(activity.getPackageName(), RequestType.SOCIAL);
		controller.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA);
		// WEIXIN is neither in the order list nor removed here, yet it still gets a handler and
		// content below.
		controller.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.EMAIL, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.DOUBAN,
				SHARE_MEDIA.TENCENT);

		UMImage urlImage = null;
		// An empty or null pic selects the bitmap, e.g. pic "" with a loaded bitmap shares that
		// bitmap.
		if (TextUtils.isEmpty(shareBean.pic)) {
			urlImage = new UMImage(activity, shareBean.bitmap);
		} else {
			urlImage = new UMImage(activity, shareBean.pic);
		}

		String appId = ShareConfig.wxAppId;

		shareToWeixin(activity, shareBean, controller, urlImage, appId);
		shareToWeixinCircle(activity, shareBean, controller, urlImage, appId);
		shareToQQ(activity, shareBean, controller, urlImage);

		// Sina content is built inline here: the text is the title, a newline, a download-link
		// label and the URL, not shareBean.content as in shareToSina.
		SinaShareContent sinaMedia = new SinaShareContent(urlImage);
		sinaMedia.setTitle(shareBean.title);
		sinaMedia.setShareContent(shareBean.title + "\n下载链接:" + shareBean.url);
		sinaMedia.setTargetUrl(shareBean.url);
		controller.setShareMedia(sinaMedia);

		return controller;
	}

	public static UMSocialService shareToPlatforms(Activity activity, SnsBean shareBean, SHARE_MEDIA... platforms) {
		UMSocialService controller = UMServiceFactory.getUMSocialService(activity.getPackageName(), RequestType.SOCIAL);
		// Only the platforms passed are enabled; one outside the four branches below is enabled
		// but gets no handler or content.
		controller.getConfig().setPlatforms(platforms);

		UMImage urlImage = null;
		if (TextUtils.isEmpty(shareBean.pic)) {
			urlImage = new UMImage(activity, shareBean.bitmap);
		} else {
			urlImage = new UMImage(activity, shareBean.pic);
		}

		String appId = ShareConfig.wxAppId;

		for (SHARE_MEDIA platform : platforms) {
			if (platform.equals(SHARE_MEDIA.WEIXIN)) {
				shareToWeixin(activity, shareBean, controller, urlImage, appId);
			} else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
				shareToWeixinCircle(activity, shareBean, controller, urlImage, appId);
			} else if (platform.equals(SHARE_MEDIA.QQ)) {
				shareToQQ(activity, shareBean, controller, urlImage);
			} else if (platform.equals(SHARE_MEDIA.SINA)) {
				shareToSina(shareBean, controller, urlImage);
			}
		}

		return controller;
	}

	/**
	 * Registers the QQ SSO handler with the app id and key from ShareConfig, then sets QQ content;
	 * its text is set only when content is non-empty.
	 */
	protected static void shareToQQ(Activity activity, SnsBean shareBean, UMSocialService controller, UMImage urlImage) {
		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP
		// kEY.
		new UMQQSsoHandler(activity, ShareConfig.qqAppId, ShareConfig.qqAppKey).addToSocialSDK();
		QQShareContent mediaContent = new QQShareContent(urlImage);
		mediaContent.setTitle(shareBean.title);
		if (!TextUtils.isEmpty(shareBean.content)) {
			mediaContent.setShareContent(shareBean.content);
		}
		mediaContent.setTargetUrl(shareBean.url);
		controller.setShareMedia(mediaContent);
	}

	protected static void shareToWeixinCircle(Activity activity, SnsBean shareBean, UMSocialService controller, UMImage urlImage, String appId) {
		UMWXHandler wxCircleHandler = new UMWXHandler(activity, appId);
		// Marks this handler for the WEIXIN_CIRCLE target rather than the WEIXIN chat target,
		// which uses the same app id.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		CircleShareContent circleMedia = new CircleShareContent(urlImage);
		circleMedia.setTitle(shareBean.title);
		if (!TextUtils.isEmpty(shareBean.content)) {
			circleMedia.setShareContent(shareBean.content);
		}
		circleMedia.setTargetUrl(shareBean.url);
		controller.setShareMedia(circleMedia);
	}

	protected static void shareToSina(SnsBean shareBean, UMSocialService controller, UMImage urlImage) {
		SinaShareContent sinaMedia = new SinaShareContent(urlImage);
		sinaMedia.setTitle(shareBean.title);
		// Unlike the other helpers, the text is set even when content is empty.
		sinaMedia.setShareContent(shareBean.content);
		sinaMedia.setTargetUrl(shareBean.url);
		controller.setShareMedia(sinaMedia);
	}

	/**
	 * Registers a WEIXIN handler with appId and sets its content, with text only when content is
	 * non-empty.
	 */
	protected static void shareToWeixin(Activity activity, SnsBean shareBean, UMSocialService controller, UMImage urlImage, String appId) {
		new UMWXHandler(activity, appId).addToSocialSDK();
		WeiXinShareContent weixinContent = new WeiXinShareContent(urlImage);
		weixinContent.setTitle(shareBean.title);
		if (!TextUtils.isEmpty(shareBean.content)) {
			weixinContent.setShareContent(shareBean.content);
		}
		weixinContent.setTargetUrl(shareBean.url);
		controller.setShareMedia(weixinContent);
	}

}
