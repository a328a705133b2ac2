/*
 * Handles the no button of the exit dialog by cancelling the dialog, which leaves the activity
 * running.
 */
package com.tornevel.base.activity.other;

import android.content.DialogInterface;

class ExitConfirmNegativeListener
    implements android.content.DialogInterface.OnClickListener
{

    final ExitConfirmDialogListener owner;

    ExitConfirmNegativeListener(ExitConfirmDialogListener exitconfirmdialoglistener)
    {
        owner = exitconfirmdialoglistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
