/*
 * Scans forward from position + 1, skipping items whose isTitle is set. Running off the end does
 * nothing, so the last song stays selected.
 */
package com.tornevel.englishlearning;

import android.view.View;

/**
 * Plays the song after the current one, passing over module titles.
 */
class NextClickListener implements View.OnClickListener {
    final AudioControlBar bar;

    NextClickListener(AudioControlBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.learnItems == null) {
            return;
        }
        // Example: position 2, items 3 and 4 titles, size 6: pos goes 3, 4, 5 and item 5 is
        // selected; with size 5 the scan stops at 5 and nothing is selected.
        int pos = bar.position + 1;
        while (pos < bar.learnItems.size() && bar.learnItems.get(pos).isTitle) {
            pos++;
        }
        if (pos < bar.learnItems.size()) {
            bar.select(pos);
        }
    }
}
