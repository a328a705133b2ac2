/*
 * Methods exposed to JavaScript in a WebView that act on the hosting NetBaseActivity. They open
 * the star shop or login screen, change or hide the action bar title, finish the page, and share
 * content to social platforms. JavaScript calls arrive off the UI thread, so the title and share
 * steps post their work with runOnUiThread. The share service is created on the first share and
 * reused afterwards.
 */
package com.tornevel.haxuan.share;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.activity.login.LoginActivity;
import com.tornevel.haxuan.activity.shop.StarShopActivity;
import com.tornevel.haxuan.model.SnsBean;
import com.tornevel.haxuan.util.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

public class WebShareBridge {
    NetBaseActivity activity;
    UMSocialService shareService;
    /**
     * Initialized before the constructor body sets activity; the listener reads owner.activity
     * only when its callbacks fire.
     */
    public SnsPostListener snsPostListener = new ShareListener(this);

    public WebShareBridge(NetBaseActivity activity){
        this.activity = activity;
    }

    @JavascriptInterface
    public void jumpStarShop() {
        Intent intent = new Intent();
        intent.setClass(activity, StarShopActivity.class);
        // Tells the star shop screen to show its back button.
        intent.putExtra("showBackBtn", true);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpLogin() {
        activity.jumpActivityForResult(LoginActivity.class, 7871);
    }
    
    @JavascriptInterface
    public void setTitle(final String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getActionBar().setTitle(title);
            }
        });
    }
    
    @JavascriptInterface
    public void hideTitle() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getActionBar().hide();
            }
        });
    }
    
    @JavascriptInterface
    public void backHome() {
        activity.finish();
    }

    /**
     * @param mediaStrs 分享平台名称数组（SHARE_MEDIA 枚举名）
     */
    @JavascriptInterface
    public void shareSNS(String title, String target, String desc,
            String image, String[] mediaStrs) {
        SnsBean bean = new SnsBean(title, target, desc, image);
        // Each name must match a SHARE_MEDIA constant exactly. Otherwise valueOf throws
        // IllegalArgumentException and nothing is shared; a null array fails the same way at
        // length.
        SHARE_MEDIA[] medias = new SHARE_MEDIA[mediaStrs.length];
        for (int i = 0; i < mediaStrs.length; i++) {
            medias[i] = SHARE_MEDIA.valueOf(mediaStrs[i]);
        }
        // The first call builds the service with this content; later calls reconfigure the
        // existing service.
        if (shareService == null) {
            shareService = ShareHelper.createShareService(activity, bean, medias);
        } else {
            ShareHelper.shareTo(activity, bean, shareService, medias);
        }
        // Opening the share panel touches the UI, so it runs on the UI thread.
        activity.runOnUiThread(new ShareOpener(this));
    }

}
