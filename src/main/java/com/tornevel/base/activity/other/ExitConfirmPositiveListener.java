/*
 * Handles the yes button of the exit dialog.
 */
package com.tornevel.base.activity.other;

import android.content.DialogInterface;

class ExitConfirmPositiveListener
    implements android.content.DialogInterface.OnClickListener
{

    final ExitConfirmDialogListener menuListener;

    ExitConfirmPositiveListener(ExitConfirmDialogListener exitconfirmdialoglistener)
    {
        menuListener = exitconfirmdialoglistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The dialog is cancelled first; then the activity is reached through the stored dialog
        // listener and told the exit was confirmed.
        dialoginterface.cancel();
        menuListener.activity.onExitConfirmed();
    }
}
