/*
 * Opens the current goods' outLink with ACTION_VIEW and leaves the choice of app to the system.
 * outLink is read when the click happens, so it belongs to whatever goods the activity holds at
 * that moment.
 */
package com.tornevel.haxuan.activity.shop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

/** Type 3 goods can also be bought at their own link. */
class StarShopRedeemListener implements OnClickListener {

	final StarShopDetailActivity activity;

	StarShopRedeemListener(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.goods.outLink)));
	}
}
