package com.tornevel.base.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CardIndexReceiver extends BroadcastReceiver {
	
	/**
	 * The enclosing {@code CardView}
	 */
	final CardView cardView;
	
	/**
	 * Constructor
	 * 
	 * @param cardView the enclosing {@code CardView}
	 */
	CardIndexReceiver(CardView cardView) {
		this.cardView = cardView;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing "index" counts as 0. Every card except the one whose no matches flips.
		int cardNo = intent.getIntExtra("index", 0);
		if(cardView.card.no != cardNo) {
			cardView.flip();
		}
	}
}
