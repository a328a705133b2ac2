/*
 * Logs an empty control event and then finishes MyExchangeActivity when its title back button is
 * tapped.
 */
package com.tornevel.haxuan.activity.shop;

import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.haxuan.util.AppLogger;

class MyExchangeBackListener implements OnClickListener {

	final MyExchangeActivity activity;
	
	MyExchangeBackListener(MyExchangeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity,"");
		activity.finish();
	}

	
}
