/*
 * Sends the exchange request for GoodsConfirmActivity's goods when the confirm button is tapped,
 * logging the goods id first; each tap sends one request.
 */
package com.tornevel.haxuan.activity.shop;

import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.haxuan.util.AppLogger;

class GoodsConfirmExchangeListener implements OnClickListener {

	final GoodsConfirmActivity activity;
	
	GoodsConfirmExchangeListener(GoodsConfirmActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity,""+activity.goods.id+"");
		activity.requestExchange();
	}

	
}
