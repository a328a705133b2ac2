/*
 * Shows or hides a tab's small bubble when a broadcast arrives whose "bubble" bundle is keyed by
 * the tab's tabKey.
 */
package com.tornevel.haxuan.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class BubbleReceiver extends BroadcastReceiver {
    final CustomTabView tabView;

    BubbleReceiver(CustomTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 是否显示fragment Title的小气泡
        Bundle data = intent.getBundleExtra("bubble");
        String title = tabView.tabKey;
        // A broadcast without the bundle or without this tab's key leaves the bubble unchanged.
        // When the bubble is shown, its tag gets the long stored under tabKey + "_upTime" (0 if
        // absent), which TabSelectReceiver later saves.
        if (data != null && data.containsKey(title)) {
            if (data.getBoolean(title)) {
                tabView.bubbleView.setVisibility(View.VISIBLE);
                tabView.bubbleView.setTag(data.getLong(title + "_upTime"));
            } else {
                tabView.bubbleView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
