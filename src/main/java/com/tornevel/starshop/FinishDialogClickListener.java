/*
 * Closes the given activity when any button of its dialog is pressed, whichever button was chosen.
 */
package com.tornevel.starshop;

import android.app.Activity;
import android.content.DialogInterface;

public class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    public FinishDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
