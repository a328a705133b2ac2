/*
 * Dialog button that only dismisses the dialog, leaving the learning page as it is.
 */
package com.tornevel.englishlearning;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final EnglishLearningDetailActivity activity;

    CancelDialogListener(EnglishLearningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
