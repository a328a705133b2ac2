/*
 * Click listener that hands any tap on its view to the given HelperDialog's doneTask method.
 */
package com.tornevel.haxuan.dialog;

import android.view.View;

class DoneTaskClickListener implements View.OnClickListener {

    final HelperDialog dialog;

    DoneTaskClickListener(HelperDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.doneTask();
    }
}
