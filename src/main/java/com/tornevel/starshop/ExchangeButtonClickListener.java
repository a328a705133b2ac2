/*
 * Click listener for the detail page's exchange button that starts an exchange of the page's goods
 * after the login check.
 */
package com.tornevel.starshop;

import android.view.View;

import com.tornevel.base.util.DeviceUtils;

class ExchangeButtonClickListener implements View.OnClickListener {

	final StarShopDetailActivity activity;

	ExchangeButtonClickListener(StarShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is submitted unless checkLogin returns true.
		if (DeviceUtils.checkLogin(activity)) {
			// goods is read at click time, so it is the one GoodsDetailCallback last stored.
			activity.exchangeGoods(activity.goods);
		}
	}

}
