/*
 * Runs the Alipay PayTask off the calling thread with an order string from PayOrder.buildPayInfo,
 * then hands the raw result to payer.handler.
 */
package com.tornevel.starshop;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

// Do the payment in another thread
class PaymentThread extends Thread {
	
	private final String orderInfo;
	final AlipayPayer payer;
	
	PaymentThread(AlipayPayer payer,String orderInfo) {
		this.payer = payer;
        this.orderInfo = orderInfo;
    }
	
	@Override
	public void run() {
		PayTask aliPay = new PayTask(payer.activity);
		
		String result = aliPay.pay(orderInfo);
		
		Log.e(AlipayPayer.TAG, "resultaaa = "+result);
		
		Message msg = new Message();
		// what 1 selects the PayResultHandler branch that parses the result and shows the dialogs.
		msg.what = 1;
		msg.obj = result;
		payer.handler.sendMessage(msg);
	}
}
