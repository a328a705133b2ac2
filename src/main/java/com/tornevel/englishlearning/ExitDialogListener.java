/*
 * The button pressed is ignored. The time is reported before finish, so the report is made while
 * the page is still running.
 */
package com.tornevel.englishlearning;

import android.content.DialogInterface;

/**
 * Leaving while listening was confirmed: report the time and close the page.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {
    final EnglishLearningDetailActivity activity;

    ExitDialogListener(EnglishLearningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.reportPlayTime();
        activity.finish();
    }
}
