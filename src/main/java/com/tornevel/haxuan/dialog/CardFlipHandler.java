/*
 * Turns any message posted to it into a CARD_FLIP broadcast carrying the owning PunchCardDialog's
 * index. The broadcast is sent through the application instance, and the message's own contents
 * are ignored.
 */
package com.tornevel.haxuan.dialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tornevel.haxuan.common.HaxuanApplication;

class CardFlipHandler extends Handler {

    final PunchCardDialog dialog;

    CardFlipHandler(PunchCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = new Intent();
        // The index is read when the message is handled, not when it was posted, so later changes
        // to it are picked up.
        intent.putExtra("index", dialog.index);
        intent.setAction("com.tornevel.haxuan.action.CARD_FLIP");
        HaxuanApplication.getInstance().sendBroadcast(intent);
    }
}
