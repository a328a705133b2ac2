/*
 * Click listener for a MessageDialog's cancel button that passes the tapped view to a
 * ButtonCallback and leaves the dialog open.
 */
package com.tornevel.haxuan.dialog;

import android.view.View;

class MessageCancelClickListener implements View.OnClickListener {

    final MessageDialog dialog;

    private final ButtonCallback callback;

    MessageCancelClickListener(MessageDialog dialog, ButtonCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onClick(v);
    }
}
