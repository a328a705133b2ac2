/*
 * Click callback tied to a LearningTimeActivity and one CustomDialog; any click on the view it is
 * attached to cancels that dialog.
 */
package com.tornevel.englishlearning;

import android.view.View;

class DismissClickListener implements ViewClickCallback {
    final LearningTimeActivity activity;
    private final CustomDialog dialog;

    DismissClickListener(LearningTimeActivity learningTimeActivity, CustomDialog customDialog) {
        this.activity = learningTimeActivity;
        this.dialog = customDialog;
    }

    @Override
    public void onViewClick(View v) {
        dialog.cancel();
    }
}
