/*
 * Alert button handler for a buy request error; clicking only dismisses the dialog and leaves the
 * detail screen open.
 */
package com.tornevel.starshop;

import android.content.DialogInterface;

class CartErrorDismissListener implements DialogInterface.OnClickListener {

	final BuyGoodsResponseHandler parent;

	CartErrorDismissListener(BuyGoodsResponseHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
