/*
 * Positive button of the send-code dialog: opens the SMS registration screen and passes along the
 * phone number currently typed on the validate screen.
 */
package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class ResendDialogClickListener implements DialogInterface.OnClickListener {
    final SendCodeCallback owner;

    ResendDialogClickListener(SendCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent localIntent = new Intent();
        localIntent.putExtra("phone", owner.activity.phoneEdit.getText().toString() + "");
        localIntent.setClass(owner.activity, SMSRegist.class);
        owner.activity.startActivity(localIntent);
    }
}
