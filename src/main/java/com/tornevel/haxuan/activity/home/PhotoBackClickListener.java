/*
 * Makes the photo viewer's back button behave like the system back key by calling the activity's
 * onBackPressed.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

class PhotoBackClickListener implements View.OnClickListener {
	final HomePhotoScanActivity activity;

	PhotoBackClickListener(HomePhotoScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
