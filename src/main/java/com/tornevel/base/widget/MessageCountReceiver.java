/*
 * Broadcast receiver tied to one MainTopTabView through its final field. onReceive has no body, so
 * receiving a broadcast leaves the tab as it is.
 */
package com.tornevel.base.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver created by and holding a reference to a single tab view.
 */
public class MessageCountReceiver extends BroadcastReceiver {

    final MainTopTabView tabView;

    public MessageCountReceiver(MainTopTabView tabView) {
        super();
        this.tabView = tabView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
