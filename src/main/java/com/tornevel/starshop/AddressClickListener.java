/*
 * Opens the delivery-address editing page from the goods confirmation screen. When the log-format
 * string resource is non-empty, it also logs an event carrying the goods id, so `goods` must be
 * set before a click.
 */
package com.tornevel.starshop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tornevel.base.util.Logger;

class AddressClickListener implements View.OnClickListener {
    final GoodsConfirmActivity activity;

    AddressClickListener(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The target class name is read from a string resource at runtime, not taken from a class
        // reference.
        intent.setClassName(activity, activity.getResources().getString(
                activity.resHelper.getStringId("editDeliveryAddressPageActivityClassName")));
        activity.startActivity(intent);
        
        String log = activity.getResources().getString(
                activity.resHelper.getStringId("starShopGoodGoAddressPageLogKey"));
        // An empty format string turns logging off; otherwise its placeholder is filled with the
        // goods id.
        if(!TextUtils.isEmpty(log)){
        	String sendLog = String.format(log, activity.goods.id);
        	Logger.logEvent(activity, sendLog);
        }
    }
}
