/*
 * Finishes MyExchangeDetailActivity when its title back button is tapped, after logging an empty
 * control event through AppLogger.
 */
package com.tornevel.haxuan.activity.shop;

import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.haxuan.util.AppLogger;

class MyExchangeDetailBackListener implements OnClickListener {

	final MyExchangeDetailActivity activity;
	
	MyExchangeDetailBackListener(MyExchangeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AppLogger.logControl(activity,"");
		activity.finish();
	}

	
}
