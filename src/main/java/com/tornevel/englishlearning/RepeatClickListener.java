/*
 * Each tap reads the control bar's repeatMode and either opens the count picker or flips between 1
 * and -1. It updates the icon and tells the player service by broadcast.
 */
package com.tornevel.englishlearning;

import android.content.Intent;
import android.view.View;

/**
 * The repeat button: once (1) → endless (-1) → a chosen count (the picker answers the learning
 * page, see its onActivityResult) → once again.
 */
class RepeatClickListener implements View.OnClickListener {
    final AudioControlBar bar;

    RepeatClickListener(AudioControlBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        // From endless, PlayTimesSelectActivity is started under request code 101. This listener
        // changes nothing itself, and the return skips the broadcast below.
        if (bar.repeatMode == -1) {
            Intent intent = new Intent(bar.context, PlayTimesSelectActivity.class);
            ((EnglishLearningDetailActivity) bar.context).startActivityForResult(intent, 101);
            return;
        }
        // 1 becomes -1, and any other value, such as a chosen count of 3, goes back to 1.
        bar.repeatMode = bar.repeatMode == 1 ? -1 : 1;
        bar.repeatButton.setImageResource(bar.resourceHelper.getDrawableId(bar.repeatMode == 1 ? "repeat_play_nomal" : "repeat_play_unlimit"));
        // The service gets the mode in the "repeatTimes" extra, from the same value the icon was
        // chosen by.
        Intent intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
        intent.putExtra("repeatTimes", bar.repeatMode);
        bar.context.sendBroadcast(intent);
    }
}
