package com.tornevel.starshop;

import android.content.DialogInterface;

class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final GoodsConfirmActivity activity;

    FinishDialogClickListener(GoodsConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finishes whichever button was pressed; which is ignored.
        activity.finish();
    }
}
