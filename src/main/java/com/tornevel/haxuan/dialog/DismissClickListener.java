/*
 * Click listener that closes the given HelperDialog on any tap, whichever view was clicked.
 */
package com.tornevel.haxuan.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final HelperDialog dialog;

    DismissClickListener(HelperDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
