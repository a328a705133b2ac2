/*
 * Updates a tab's look when a tab-selection broadcast arrives. The tab whose view id matches is
 * highlighted and its bubble is cleared; every other tab goes back to its normal colour and icon.
 */
package com.tornevel.haxuan.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;

@SuppressLint("ResourceAsColor")
class TabSelectReceiver extends BroadcastReceiver {
    final CustomTabView tabView;

    TabSelectReceiver(CustomTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without an id extra is treated as selecting the feed tab.
        int id = intent.getIntExtra("id", R.id.fragment_feed_tab);
        if (id == tabView.getId()) {
            tabView.titleText.setTextColor(0xff7ECEF4);
            tabView.iconView.setBackgroundResource(tabView.selectedIconRes);
            if (tabView.bubbleView.getVisibility() == View.VISIBLE) {
                tabView.bubbleView.setVisibility(View.GONE);
                // 保存气泡对应的更新时间
                long upTime = (Long) tabView.bubbleView.getTag();
                Prefs.putLong(tabView.tabKey + "_upTime", upTime);
            }
        } else {
            tabView.titleText.setTextColor(0xff666666);
            tabView.iconView.setBackgroundResource(tabView.normalIconRes);
        }
    }
}
