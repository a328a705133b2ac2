/*
 * Closes GoodsConfirmActivity from the title back button and logs the goods id; finish only asks
 * for closing, so goods is still readable for the log call.
 */
package com.tornevel.haxuan.activity.shop;

import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.haxuan.util.AppLogger;

class GoodsConfirmBackListener implements OnClickListener {

	final GoodsConfirmActivity activity;
	
	GoodsConfirmBackListener(GoodsConfirmActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		AppLogger.logControl(activity,""+activity.goods.id+"");

	}

	
}
