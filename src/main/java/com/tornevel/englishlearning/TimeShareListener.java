/*
 * Reacts to a share posted from LearningTimeActivity. It shows a toast when the share starts, and
 * after a code 200 result from an authenticated platform it asks the activity to fetch its share
 * info.
 */
package com.tornevel.englishlearning;

import android.widget.Toast;

import com.tornevel.base.util.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.OauthHelper;

class TimeShareListener implements SocializeListeners.SnsPostListener {
    final LearningTimeActivity activity;

    TimeShareListener(LearningTimeActivity learningTimeActivity) {
        this.activity = learningTimeActivity;
    }


    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        if (eCode == 200) {
            // Unlike the adapter's listener, this checks the platform passed into the callback.
            if (OauthHelper.isAuthenticated(activity, platform)) {
                activity.fetchShareInfo();
            }
        } else if (eCode == -101) {
            Logger.logError("snsEmsg",
                    "分享失败[" + eCode + "] 没有授权");
        }
    }

    @Override
    public void onStart() {
        Toast.makeText(activity, "开始分享.", Toast.LENGTH_SHORT).show();
    }
}
