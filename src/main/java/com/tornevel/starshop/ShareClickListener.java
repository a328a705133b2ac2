/*
 * Opens the share page for the current goods, passing the goods object, its activity title and its
 * id, and limiting sharing to the two listed share types.
 */
package com.tornevel.starshop;

import android.os.Bundle;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final GoodsConfirmActivity activity;

    ShareClickListener(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle =new Bundle();
        bundle.putSerializable("goodInfo", activity.goods);
        bundle.putString("title", activity.goods.activityTitle);
        bundle.putString("id", activity.goods.id);
        bundle.putStringArray("shareTypes", new String[]{"WEIXIN", "WEIXIN_CIRCLE"});
        
        activity.openPage(GoodsSnsUrlDetailActivity.class, bundle);
    }
}
