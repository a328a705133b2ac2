/*
 * Closes the confirm screen when the user confirms the generic success dialog shown after an
 * exchange.
 */
package com.tornevel.starshop;

import com.tornevel.base.util.Callback;

class SuccessDialogCallback implements Callback {
    final ExchangeResultHandler handler;

    SuccessDialogCallback(ExchangeResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        handler.activity.finish();
    }
}
