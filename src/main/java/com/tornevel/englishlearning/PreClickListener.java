/*
 * Scans backward from position - 1, skipping items whose isTitle is set. Reaching below 0 does
 * nothing, so the first song stays selected.
 */
package com.tornevel.englishlearning;

import android.view.View;

/**
 * Plays the song before the current one, passing over module titles.
 */
class PreClickListener implements View.OnClickListener {
    final AudioControlBar bar;

    PreClickListener(AudioControlBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.learnItems == null) {
            return;
        }
        // Example: position 3 with item 2 a title: pos goes 2, then 1, and item 1 is selected; if
        // items 0 to 2 are all titles, pos reaches -1 and nothing happens.
        int pos = bar.position - 1;
        while (pos >= 0 && bar.learnItems.get(pos).isTitle) {
            pos--;
        }
        if (pos >= 0) {
            bar.select(pos);
        }
    }
}
