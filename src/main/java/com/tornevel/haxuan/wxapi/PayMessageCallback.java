/*
 * A Callback whose onConfirm finishes the WXPayEntryActivity it was built with.
 */
package com.tornevel.haxuan.wxapi;

import com.tornevel.base.util.Callback;

/** Closing the pay result message closes the result page. */
class PayMessageCallback implements Callback {

	final WXPayEntryActivity activity;

	PayMessageCallback(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}
}
