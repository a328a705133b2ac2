/*
 * Click callback for the sure button of SpendTimeAdapter's confirm dialog; a click just cancels
 * that dialog.
 */
package com.tornevel.englishlearning;

import android.view.View;

class ConfirmClickListener implements ViewClickCallback {
    final SpendTimeAdapter adapter;
    private final CustomDialog dialog;

    ConfirmClickListener(SpendTimeAdapter spendTimeAdapter, CustomDialog customDialog) {
        this.adapter = spendTimeAdapter;
        this.dialog = customDialog;
    }


    @Override
    public void onViewClick(View v) {
        dialog.cancel();
    }
}
