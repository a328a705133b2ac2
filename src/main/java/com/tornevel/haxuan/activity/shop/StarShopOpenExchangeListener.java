/*
 * Opens MyExchangeActivity from the title action button when checkLoginOrRedirect returns true,
 * logging an empty control event after starting it; when it returns false nothing else happens.
 */
package com.tornevel.haxuan.activity.shop;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.CommonUtils;

class StarShopOpenExchangeListener implements OnClickListener {

    final StarShopActivity activity;

    StarShopOpenExchangeListener(StarShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.checkLoginOrRedirect(activity)) {
            Intent intent = new Intent(activity, MyExchangeActivity.class);
            activity.startActivity(intent);
            AppLogger.logControl(activity, "");
        }
    }
}
