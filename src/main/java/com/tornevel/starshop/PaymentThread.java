package com.tornevel.starshop;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.d;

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
		d aliPay = new d(payer.activity);
		
		String result = aliPay.a(orderInfo);
		
		Log.e(AlipayPayer.TAG, "resultaaa = "+result);
		
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		payer.handler.sendMessage(msg);
	}
}
