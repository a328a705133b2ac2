/*
 * A DialogResponseHandler built from the save Request that keeps the MyAddressActivity and adds no
 * handling of its own to the inherited success and error paths.
 */
package com.tornevel.starshop;

import com.tornevel.base.net.DialogResponseHandler;
import com.tornevel.base.ui.Request;

/**
 * Answer to saving the receiver's address. The address is kept on the phone before it is sent
 * and the page has closed already; a failure shows the server's message.
 */
class AddressSaveCallback extends DialogResponseHandler {

	final MyAddressActivity activity;

	AddressSaveCallback(MyAddressActivity activity, Request request) {
		super(request);
		this.activity = activity;
	}
}
