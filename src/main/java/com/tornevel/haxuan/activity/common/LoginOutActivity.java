/*
 * Base for screens that must close on logout. Each instance registers a LogoutReceiver for the
 * "LOGINOUT" broadcast action in onCreate and unregisters it in onDestroy, so one such broadcast
 * finishes every live subclass instance.
 */
package com.tornevel.haxuan.activity.common;

import android.content.IntentFilter;
import android.os.Bundle;

public class LoginOutActivity extends BaseActivity {

    private LogoutReceiver logoutReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("LOGINOUT");
        if (logoutReceiver == null)
            logoutReceiver = new LogoutReceiver(this);
        registerReceiver(logoutReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the registration in onCreate; a receiver left registered after
        // onDestroy would leak the activity.
        if (logoutReceiver != null)
            unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }

}
