/*
 * Configures the Umeng social sharing service with WeChat, WeChat Moments, QQ and Sina Weibo
 * content built from one SnsBean. Both createShareService overloads request the service under the
 * same descriptor string. The first overload sets a fixed platform order and removes other
 * platforms, while the second passes the requested platforms to shareTo. The WeChat and QQ helpers
 * first register a handler with addToSocialSDK, and every helper builds content from the bean's
 * title, text, link and image and passes it to setShareMedia.
 */
package com.tornevel.haxuan.util;

import android.app.Activity;
import android.text.TextUtils;

import com.tornevel.haxuan.model.SnsBean;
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

public class ShareHelper {
	
    public static UMSocialService createShareService(Activity activity, SnsBean bean) {
        UMSocialService shareService = UMServiceFactory.getUMSocialService("com.tornevel.haxuan", RequestType.SOCIAL);  
        shareService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA);
        shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.EMAIL, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.TENCENT);
        UMImage uMImage = null;
        // The image comes from the bean's pic URL when one is present, and otherwise from its
        // in-memory bitmap.
        if(TextUtils.isEmpty(bean.pic)) {
        	uMImage = new UMImage(activity, bean.bitmap);
        } else {
        	uMImage = new UMImage(activity, bean.pic);
        }
        // Both WeChat targets get handlers built with the same app id string; the Moments one
        // differs only by setToCircle.
        shareWeixin(activity, bean, shareService, uMImage, "YOUR_WEIXIN_APP_ID");
        shareWeixinCircle(activity, bean, shareService, uMImage, "YOUR_WEIXIN_APP_ID");
        shareQQ(activity, bean, shareService, uMImage);
        // These are the same steps as shareSina, written inline.
        SinaShareContent sinaContent = new SinaShareContent(uMImage);
        sinaContent.setTitle(bean.title);
        sinaContent.setShareContent(bean.content);
        sinaContent.setTargetUrl(bean.url);
        shareService.setShareMedia(sinaContent);
        return shareService;
    }
    
    /**
     * The varargs decide both which platforms are shown and which content objects are built.
     */
    public static UMSocialService createShareService(Activity activity, SnsBean bean ,SHARE_MEDIA ...media) {
        UMSocialService shareService = UMServiceFactory.getUMSocialService("com.tornevel.haxuan", RequestType.SOCIAL);  
        shareTo(activity, bean, shareService, media);
        return shareService;
    }
    
    public static void shareTo(Activity activity, SnsBean bean, UMSocialService shareService, SHARE_MEDIA ...media) {
    	// Only the listed platforms are offered, and unlike the first overload no order or removal
    	// is set here.
    	shareService.getConfig().setPlatforms(media);
    	UMImage uMImage = null;
        if(TextUtils.isEmpty(bean.pic)) {
        	uMImage = new UMImage(activity, bean.bitmap);
        } else {
        	uMImage = new UMImage(activity, bean.pic);
        }
    	// Only the four media types below get content; any other entry passed in is offered, but
    	// no content is set for it here.
    	for(SHARE_MEDIA m : media) {
    		if(m.equals(SHARE_MEDIA.WEIXIN)) {
    			shareWeixin(activity, bean, shareService, uMImage, "YOUR_WEIXIN_APP_ID");
    		} else if(m.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
    			shareWeixinCircle(activity, bean, shareService, uMImage, "YOUR_WEIXIN_APP_ID");
    		} else if(m.equals(SHARE_MEDIA.QQ)) {
    			shareQQ(activity, bean, shareService, uMImage);
    		} else if(m.equals(SHARE_MEDIA.SINA)) {
    			shareSina(bean, shareService, uMImage);
    		}
    	}
    }

	protected static void shareSina(SnsBean bean, UMSocialService shareService, UMImage uMImage) {
		SinaShareContent sinaContent = new SinaShareContent(uMImage);
		sinaContent.setTitle(bean.title);
		sinaContent.setShareContent(bean.content);
		sinaContent.setTargetUrl(bean.url);
		shareService.setShareMedia(sinaContent);
	}

	protected static void shareWeixin(Activity activity, SnsBean bean, UMSocialService shareService, UMImage uMImage, String appId) {
		UMWXHandler wxHandler = new UMWXHandler(activity, appId);
		// addToSocialSDK registers the handler with the SDK before its content is set.
		wxHandler.addToSocialSDK();
		WeiXinShareContent weixinContent = new WeiXinShareContent(uMImage);
		weixinContent.setTitle(bean.title);
		// Text is set only when it is non-empty, whereas shareSina sets it unconditionally.
		if(!TextUtils.isEmpty(bean.content)) {
			weixinContent.setShareContent(bean.content);
		}
		weixinContent.setTargetUrl(bean.url);
		shareService.setShareMedia(weixinContent);
	}

	protected static void shareWeixinCircle(Activity activity, SnsBean bean, UMSocialService shareService, UMImage uMImage, String appId) {
		UMWXHandler wxCircleHandler = new UMWXHandler(activity, appId);
		// This marks the WeChat handler for Moments rather than for chat.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		CircleShareContent circleMedia = new CircleShareContent(uMImage);
		circleMedia.setTitle(bean.title);
		if(!TextUtils.isEmpty(bean.content)) {
			circleMedia.setShareContent(bean.content);
		}
		circleMedia.setTargetUrl(bean.url);
		shareService.setShareMedia(circleMedia);
	}

	protected static void shareQQ(Activity activity, SnsBean bean, UMSocialService shareService, UMImage uMImage) {
		// The QQ handler needs both an app id and an app key, while the WeChat handlers take only
		// an id.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();
		QQShareContent qqShareContent = new QQShareContent(uMImage);
		qqShareContent.setTitle(bean.title);
		if(!TextUtils.isEmpty(bean.content)) {
			qqShareContent.setShareContent(bean.content);
		}
		qqShareContent.setTargetUrl(bean.url);
		shareService.setShareMedia(qqShareContent);
	}

}
