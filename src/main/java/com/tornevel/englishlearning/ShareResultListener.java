package com.tornevel.englishlearning;

import android.widget.Toast;

import com.tornevel.base.util.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.OauthHelper;

/**
 * Reacts to a share started by SpendTimeAdapter. It shows a toast when the share starts, and after
 * code 200 it calls reportShare, whose reply leads to the star dialog.
 */
class ShareResultListener implements SocializeListeners.SnsPostListener {
    final SpendTimeAdapter adapter;
    private final SHARE_MEDIA media;

    ShareResultListener(SpendTimeAdapter spendTimeAdapter, SHARE_MEDIA shareMedia) {
        this.adapter = spendTimeAdapter;
        this.media = shareMedia;
    }


    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        if (eCode == 200) {
            // Checks the platform given at construction, not this callback's platform argument.
            if (OauthHelper.isAuthenticated(adapter.context, media)) {
                adapter.reportShare();
            }
        } else if (eCode == -101) {
            // Code -101 is only logged as missing authorization; other codes do nothing.
            Logger.logError("snsEmsg", "分享失败[" + eCode + "] 没有授权");
        }
    }

    @Override
    public void onStart() {
        Toast.makeText(adapter.context, "开始分享.", Toast.LENGTH_SHORT).show();
    }
}
