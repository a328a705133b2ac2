/*
 * An empty handler is enough: a view with a click listener is clickable and takes the tap itself.
 */
package com.tornevel.englishlearning;

import android.view.View;

/**
 * Takes the taps on the bar's background, so they do not reach the list under it.
 */
class ContainClickListener implements View.OnClickListener {
    final AudioControlBar bar;

    ContainClickListener(AudioControlBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
    }
}
