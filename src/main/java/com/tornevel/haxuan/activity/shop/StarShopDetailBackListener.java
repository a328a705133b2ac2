/*
 * Click listener that only finishes StarShopDetailActivity, which returns the user to the screen
 * below it.
 */
package com.tornevel.haxuan.activity.shop;

import android.view.View;
import android.view.View.OnClickListener;

class StarShopDetailBackListener implements OnClickListener {

	final StarShopDetailActivity activity;

	StarShopDetailBackListener(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
