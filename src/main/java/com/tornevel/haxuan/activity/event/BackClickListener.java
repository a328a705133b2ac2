package com.tornevel.haxuan.activity.event;

import android.view.View;

/**
 * The events tab's back button (shown when opened on its own): leaves the page.
 */
class BackClickListener implements View.OnClickListener {

	final EventActivity activity;

	BackClickListener(EventActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
