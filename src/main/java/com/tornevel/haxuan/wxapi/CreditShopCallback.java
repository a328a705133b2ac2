/*
 * A JsonCallback built with the given DialogPageActions that also keeps the WXPayEntryActivity it
 * serves.
 */
package com.tornevel.haxuan.wxapi;

import com.tornevel.haxuan.callback.DialogPageActions;
import com.tornevel.haxuan.net.JsonCallback;

/**
 * The server's answer to "this order is paid by WeChat"; a refusal shows its message.
 */
class CreditShopCallback extends JsonCallback {

	final WXPayEntryActivity activity;

	CreditShopCallback(WXPayEntryActivity activity, DialogPageActions page) {
		super(page);
		this.activity = activity;
	}
}
