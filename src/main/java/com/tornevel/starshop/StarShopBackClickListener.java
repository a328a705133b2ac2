/*
 * Makes the star shop's back view act like the system back key by forwarding its click to
 * onBackPressed.
 */
package com.tornevel.starshop;

import android.view.View;

class StarShopBackClickListener implements View.OnClickListener {

	final StarShopActivity activity;

	StarShopBackClickListener(StarShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
