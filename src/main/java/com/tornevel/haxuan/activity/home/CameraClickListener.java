/*
 * Click handler that hands camera handling entirely to the home activity's doCamera method,
 * without logging the tap.
 */
package com.tornevel.haxuan.activity.home;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
	final HomeActivity activity;

	CameraClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) { 
		activity.doCamera();
	}

}
