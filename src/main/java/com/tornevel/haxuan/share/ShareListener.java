/*
 * Reports a share's progress as messages on the bridge's activity: one when sharing starts and one
 * when it ends. Status code 200 counts as finished, and any other code as stopped.
 */
package com.tornevel.haxuan.share;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class ShareListener implements SnsPostListener {
    final WebShareBridge owner;

    ShareListener(WebShareBridge webShareBridge) {
        owner = webShareBridge;
    }

    @Override
    public void onStart() {
        owner.activity.show("准备分享!");
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode,
            SocializeEntity entity) {
        if (stCode == 200) {
            owner.activity.show("分享结束!");
        } else {
            owner.activity.show("停止分享!");
        }
    }
}
