/*
 * Closes the confirm screen once the user confirms the titled result dialog shown after a
 * successful exchange.
 */
package com.tornevel.starshop;

import com.tornevel.base.util.Callback;

class MessageDialogCallback implements Callback {
    final ExchangeResultHandler handler;

    MessageDialogCallback(ExchangeResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        handler.activity.finish();
    }
}
