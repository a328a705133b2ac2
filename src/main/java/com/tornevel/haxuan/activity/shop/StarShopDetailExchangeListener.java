/*
 * Sends the exchange request for the detail page's goods and logs its id, but only when
 * checkLoginOrRedirect returns true; otherwise nothing is sent or logged.
 */
package com.tornevel.haxuan.activity.shop;

import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.CommonUtils;

class StarShopDetailExchangeListener implements OnClickListener {

	final StarShopDetailActivity activity;
	
	StarShopDetailExchangeListener(StarShopDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(CommonUtils.checkLoginOrRedirect(activity)){
			activity.exchangeGoods(activity.goods);
			AppLogger.logControl(activity,""+activity.goods.id+"");
		}
	}

	
}
