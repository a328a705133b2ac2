/*
 * Forwards the title back button tap to onBackPressed so it acts like the system back key; the
 * button is wired only when showBackBtn is true.
 */
package com.tornevel.haxuan.activity.shop;

import android.view.View;
import android.view.View.OnClickListener;

class StarShopBackListener implements OnClickListener {

	final StarShopActivity activity;
	
	StarShopBackListener(StarShopActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

	
}
