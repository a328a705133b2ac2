/*
 * Reveals this card when a broadcast names a different card number.
 */
package com.tornevel.haxuan.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CardIndexReceiver extends BroadcastReceiver {
    final CardView cardView;

    CardIndexReceiver(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, so the card numbered 0 ignores such broadcasts and every
        // other card reveals.
        int index = intent.getIntExtra("index", 0);
        if (cardView.card.no != index) {
            cardView.reveal();
        }
    }
}
