/*
 * Click handler for the goods confirm page that ignores the clicked view and calls
 * GoodsConfirmActivity.submitExchange once per click.
 */
package com.tornevel.starshop;

import android.view.View;

class SubmitExchangeClickListener implements View.OnClickListener {
    final GoodsConfirmActivity activity;

    SubmitExchangeClickListener(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Submits the exchange for the current goods.
        activity.submitExchange();
    }
}
