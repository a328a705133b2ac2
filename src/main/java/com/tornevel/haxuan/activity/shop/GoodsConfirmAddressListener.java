/*
 * Opens MyAddressActivity when the receiver address row on GoodsConfirmActivity is tapped; the
 * edited details show there again through that activity's onResume.
 */
package com.tornevel.haxuan.activity.shop;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tornevel.haxuan.activity.home.MyAddressActivity;

class GoodsConfirmAddressListener implements OnClickListener {

	final GoodsConfirmActivity activity;
	
	GoodsConfirmAddressListener(GoodsConfirmActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity, MyAddressActivity.class);
		activity.startActivity(intent);
	}

	
}
