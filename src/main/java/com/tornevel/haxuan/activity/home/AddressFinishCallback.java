/*
 * Confirm callback that closes the address page by calling finish on it once the user confirms.
 */
package com.tornevel.haxuan.activity.home;

import com.tornevel.haxuan.util.ConfirmCallback;

/**
 * 页面跳回处理
 * 
 *
 */
class AddressFinishCallback implements ConfirmCallback {

	final AddressActivity activity;

	AddressFinishCallback(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}

}
