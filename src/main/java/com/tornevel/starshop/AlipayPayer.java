/*
 * payGoods checks for the Alipay client, fills a PayOrder and calls pay, which keeps the activity,
 * cancel listener and callback in fields, builds the order string and runs PaymentThread with it
 * behind a progress dialog. PayResultHandler is built with this payer and reads those fields when
 * the answer arrives; dismissProgress closes the dialog. One payer handles one payment at a time,
 * since a second pay overwrites the fields and the dialog reference.
 */
package com.tornevel.starshop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

/**
 * Pays an order with Alipay: the order string is handed to Alipay on a thread of its own
 * (PaymentThread) and the answer comes back to PayResultHandler, which tells the callback.
 */
public class AlipayPayer {

	static final String TAG = AlipayPayer.class.getSimpleName();

	Activity activity;
	DialogInterface.OnClickListener cancelListener;
	PayCallback callback;
	Handler handler = new PayResultHandler(this);
	private ProgressDialog progress;

	/**
	 * Pays the cash part of a goods (pay, in yuan, for a quantity of 1) for the order orderId, only
	 * when the Alipay client is installed. The notify URL is the callback URL plus "?order_id=" and
	 * the orderId.
	 */
	public void payGoods(Activity activity, String subject, String body, String orderId, String pay,
			DialogInterface.OnClickListener cancelListener, PayCallback callback) {
		// Without the client only a toast appears and the callback is never called.
		if (!new AlipayInstallChecker(activity).isAlipayInstalled()) {
			Toast.makeText(activity, StringIds.hasNoAliyPayClient, Toast.LENGTH_SHORT).show();
			return;
		}
		PayOrder order = new PayOrder();
		order.setPayType(1);
		order.setSubject(subject);
		order.setBody(body);
		order.setOutTradeNo(orderId);
		// Double.valueOf throws for a missing or non-numeric amount; "12.5" gives 12.5 for both
		// price and total fee, since the quantity is 1.
		order.setPrice(Double.valueOf(pay));
		order.setTotalFee(Double.valueOf(pay));
		order.setQuantity(1);
		// For order id 123 the notify URL is the callback URL followed by "?order_id=123".
		order.setNotifyUrl(AlipayConfig.getCallbackUrl() + "?order_id=" + orderId);
		pay(activity, order, cancelListener, callback);
	}

	void pay(Activity activity, PayOrder order, DialogInterface.OnClickListener cancelListener, PayCallback callback) {
		this.activity = activity;
		this.cancelListener = cancelListener;
		this.callback = callback;
		String orderInfo = order.buildPayInfo();
		// A null order string stops the payment with a toast before any dialog or thread is
		// started.
		if (orderInfo == null) {
			Toast.makeText(activity, StringIds.payment_para_missing, Toast.LENGTH_LONG).show();
			return;
		}
		progress = DialogUtil.showProgressDialog(activity, null, activity.getString(StringIds.paying), false, false);
		new PaymentThread(this, orderInfo).start();
	}

	void dismissProgress() {
		// Does nothing when pay never showed a dialog or the dialog is already closed.
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}
}
