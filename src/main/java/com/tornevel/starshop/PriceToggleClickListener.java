/*
 * Switches the confirm screen between two star prices, swapping the switch icon and the displayed
 * cost.
 */
package com.tornevel.starshop;

import android.view.View;

class PriceToggleClickListener implements View.OnClickListener {
    final GoodsConfirmActivity activity;

    PriceToggleClickListener(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The branch reads the old mode. Leaving credit mode shows priceCredit with the off icon;
        // entering it shows finalPriceCredit with the on icon. The flag flips afterwards.
        if (activity.isCreditMode == true) {
            activity.praiseUseButton.setImageResource(activity.resHelper.getDrawable("richen_bnt_off"));
            activity.willSpendStarsView.setText(activity.goods.priceCredit);
        } else {
            activity.willSpendStarsView.setText(activity.goods.finalPriceCredit);
            activity.praiseUseButton.setImageResource(activity.resHelper.getDrawable("richen_bnt_on"));
        }
        activity.isCreditMode = !activity.isCreditMode;
    }
}
