/*
 * Broadcast receiver bound to one LoginOutActivity; it finishes that activity on any broadcast it
 * gets and ignores what the intent contains.
 */
package com.tornevel.haxuan.activity.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LogoutReceiver extends BroadcastReceiver {

    final LoginOutActivity activity;

    LogoutReceiver(LoginOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        activity.finish();
    }

}
