/*
 * Confirms the chosen play count: it returns selectedTimes under the times extra with result code
 * 102, then closes the picker.
 */
package com.tornevel.englishlearning;

import android.content.Intent;
import android.view.View;

class TimesConfirmListener implements View.OnClickListener {
    final PlayTimesSelectActivity activity;

    TimesConfirmListener(PlayTimesSelectActivity playTimesSelectActivity) {
        this.activity = playTimesSelectActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("times", activity.selectedTimes);
        activity.setResult(102, intent);
        activity.finish();
        // Called right after finish, so the fade in and fade out animations replace the default
        // closing transition.
        activity.overridePendingTransition(activity.resourceHelper.getResId(
                "fade_in", "anim"), activity.resourceHelper.getResId("fade_out", "anim"));
    }
}
