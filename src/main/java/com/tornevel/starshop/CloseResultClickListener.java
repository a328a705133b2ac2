/*
 * A click listener that sends GoodsConfirmActivity through resetAndExit when the result view is
 * tapped.
 */
package com.tornevel.starshop;

import android.view.View;

class CloseResultClickListener implements View.OnClickListener {
    final GoodsConfirmActivity activity;

    CloseResultClickListener(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Leaves the page through resetAndExit rather than a plain finish.
        activity.resetAndExit();
    }
}
