/*
 * Closes EnglishlistActivity with finish when its back button is tapped.
 */
package com.tornevel.haxuan.activity.learning;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final EnglishlistActivity activity;

	BackClickListener(EnglishlistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
