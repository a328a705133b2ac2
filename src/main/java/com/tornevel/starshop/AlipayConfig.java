/*
 * Static getters for the partner id, seller email and notify base URL; AlipayPayer appends the
 * order id query to that URL.
 */
package com.tornevel.starshop;

/**
 * The shop's Alipay merchant account and the address Alipay reports payments to (to be filled in
 * with the merchant's own).
 */
class AlipayConfig {

	static String getPartnerId() {
		return "YOUR_ALIPAY_PARTNER_ID";
	}

	static String getSellerEmail() {
		return "YOUR_ALIPAY_SELLER_EMAIL";
	}

	static String getCallbackUrl() {
		return "http://callback.example/shse/alipayCallback";
	}
}
