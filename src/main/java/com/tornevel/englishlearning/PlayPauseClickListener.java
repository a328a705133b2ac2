/*
 * Toggles audio playback from the control bar's button. It swaps the icon, broadcasts
 * AudioPlayService's pause or resume action, and sets the detail activity's dirty flag to match.
 * The bar's context must be an EnglishLearningDetailActivity.
 */
package com.tornevel.englishlearning;

import android.content.Intent;
import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final AudioControlBar bar;

    PlayPauseClickListener(AudioControlBar audioControlBar) {
        this.bar = audioControlBar;
    }


    @Override
    public void onClick(View v) {
        if (bar.started) {
            bar.startButton.setImageDrawable(bar.context.getResources()
                    .getDrawable(bar.resourceHelper.getDrawableId("play")));
            Intent pauseIntent = new Intent(
                    AudioPlayService.ACTION_PAUSE);
            bar.context.sendBroadcast(pauseIntent);
            ((EnglishLearningDetailActivity) bar.context).dirty = false;
        } else {
            bar.startButton
                    .setImageDrawable(bar.context.getResources()
                            .getDrawable(bar.resourceHelper.getDrawableId("pause")));
            Intent startIntent = new Intent(
                    AudioPlayService.ACTION_RESUME);
            bar.context.sendBroadcast(startIntent);
            ((EnglishLearningDetailActivity) bar.context).dirty = true;
        }
        // The flag is flipped last, so the branch above acted on the state before the tap: a
        // playing bar switches to the play icon and pauses.
        bar.started = !bar.started;
    }
}
