/*
 * onConfirm writes true under the "lunchedEnglisListActivity" key. The key has to match, spelling
 * included, wherever the flag is checked, or the tip is not held back.
 */
package com.tornevel.englishlearning;

import android.app.Activity;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.util.Callback;

/**
 * Closing the intro tip stores the flag that keeps it from showing again.
 */
class LaunchedFlagSetter implements Callback {
    final Activity activity;

    LaunchedFlagSetter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PrefsHelper.putBoolean("lunchedEnglisListActivity", true);
    }
}
