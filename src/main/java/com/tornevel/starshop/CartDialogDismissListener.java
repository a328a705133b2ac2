/*
 * Alert button handler for a failed buy reply; clicking only dismisses the dialog and leaves the
 * detail screen as it is.
 */
package com.tornevel.starshop;

import android.content.DialogInterface;

class CartDialogDismissListener implements DialogInterface.OnClickListener {

	final BuyGoodsResponseHandler parent;

	CartDialogDismissListener(BuyGoodsResponseHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
