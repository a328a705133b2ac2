/*
 * Opens MyExchangeActivity from StarShopActivity only when DeviceUtils.checkLogin returns true;
 * otherwise the click does nothing here.
 */
package com.tornevel.starshop;

import android.content.Intent;
import android.view.View;

import com.tornevel.base.util.DeviceUtils;

/**
 * The title bar's right button: the logged-in user's exchange records.
 */
class MoreButtonClickListener implements View.OnClickListener {

	final StarShopActivity activity;

	MoreButtonClickListener(StarShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (DeviceUtils.checkLogin(activity)) {
			activity.startActivity(new Intent(activity, MyExchangeActivity.class));
		}
	}
}
