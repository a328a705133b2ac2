/*
 * Click handler that finishes the given activity, whichever view it is attached to.
 */
package com.tornevel.englishlearning;

import android.app.Activity;
import android.view.View;

class ActivityFinishListener implements View.OnClickListener {
    final Activity activity;

    ActivityFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
