package com.tornevel.haxuan.dialog;

import android.view.View;

/**
 * Forwards a confirm click to ClickCallback. The dialog is not dismissed here.
 */
class StyledConfirmClickListener implements View.OnClickListener {

    final StyledDialog dialog;

    private final ClickCallback callback;

    StyledConfirmClickListener(StyledDialog dialog, ClickCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // A null callback given to setConfirmButton fails here with a NullPointerException.
        callback.onClick(v);
    }
}
