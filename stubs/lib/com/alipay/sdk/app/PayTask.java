/* Stand-in for the Alipay SDK's PayTask (not served by any registry): no Alipay app is reached. pay answers "unpaid"
 * (resultStatus 6001, cancelled by the user), unless a test called setPayResultForTest(true), which makes it 9000
 * (paid). Written for this app from its callers. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static boolean payResultForTest;

	/**
	 * The activity is ignored here; Alipay's PayTask uses it to open the payment.
	 */
	public PayTask(Activity activity) {
	}

	/** For tests only: true makes pay answer "paid" (resultStatus 9000); the default false is "cancelled" (6001). */
	public static void setPayResultForTest(boolean paid) {
		payResultForTest = paid;
	}

	/** Runs the payment of the signed order string and answers Alipay's result string. */
	public String pay(String orderInfo) {
		return payResultForTest ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
				: "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
