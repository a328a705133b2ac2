/*
 * Sends one seek broadcast when the user lets go of the audio seek bar; progress changes while
 * dragging are ignored.
 */
package com.tornevel.englishlearning;

import android.content.Intent;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AudioControlBar activity;

    SeekBarListener(AudioControlBar audioControlBar) {
        this.activity = audioControlBar;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The released progress is kept in playCount and sent as the seek extra; for example,
        // releasing at 45 sends seek=45.
        activity.playCount = seekBar.getProgress();
        Intent seekIntent = new Intent(
                AudioPlayService.ACTION_SEEK);
        seekIntent.putExtra("seek", activity.playCount);
        activity.context.sendBroadcast(seekIntent);
    }
}
