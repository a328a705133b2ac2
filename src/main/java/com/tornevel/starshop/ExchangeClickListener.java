package com.tornevel.starshop;

import android.view.View;

class ExchangeClickListener implements View.OnClickListener {
    final GoodsConfirmActivity activity;

    ExchangeClickListener(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Leaves the page through resetAndExit rather than a plain finish.
        activity.resetAndExit();
    }
}
