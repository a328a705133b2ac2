/*
 * Button handler whose only effect is to close the message dialog it was given.
 */
package com.tornevel.haxuan.activity.event;

import android.view.View;

import com.tornevel.haxuan.dialog.ButtonCallback;
import com.tornevel.haxuan.dialog.MessageDialog;

class DismissClickListener implements ButtonCallback {

    final PerfectInformationActivity activity;
    private final MessageDialog dialog;

    DismissClickListener(PerfectInformationActivity perfectInformationActivity,
            MessageDialog messageDialog) {
        activity = perfectInformationActivity;
        dialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        // No activity method is called here, unlike ConfirmCancelListener, which also submits
        // after closing.
        dialog.dismiss();
    }

}
