/*
 * Lets a caller hear whether a payment handled by PayResultHandler succeeded or failed.
 */
package com.tornevel.starshop;

public interface PayCallback {
	
	void onPaySuccess();
	void onPayFailure();
	
}
