/*
 * Closes GoodsConfirmActivity when the user confirms the success dialog shown after a credit
 * exchange, reaching the activity through the callback's field.
 */
package com.tornevel.haxuan.activity.shop;

import com.tornevel.haxuan.util.ConfirmCallback;

class GoodsConfirmDialogFinishListener implements ConfirmCallback {

	final GoodsConfirmExchangeCallback callback;
	
	GoodsConfirmDialogFinishListener(GoodsConfirmExchangeCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void onConfirm() {
		callback.activity.finish();
	}

}
