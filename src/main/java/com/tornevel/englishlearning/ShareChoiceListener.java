/*
 * Maps a choice in LearningTimeActivity's share menu to a platform and starts the share.
 */
package com.tornevel.englishlearning;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareChoiceListener implements OnSelectListener {
    final LearningTimeActivity activity;
    private final ChoiceDialog dialog;

    ShareChoiceListener(LearningTimeActivity learningTimeActivity, ChoiceDialog choiceDialog) {
        this.activity = learningTimeActivity;
        this.dialog = choiceDialog;
    }


    @Override
    public void onSelect(int index) {
        switch (index) {
            case 0:
                // 分享朋友圈
                activity.shareTime(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 1:
                // 分享至好友
                activity.shareTime(SHARE_MEDIA.WEIXIN);
                break;
        }
        // Runs for any index, so a position other than 0 or 1 shares nothing but still closes the
        // menu.
        dialog.dismiss();
    }
}
