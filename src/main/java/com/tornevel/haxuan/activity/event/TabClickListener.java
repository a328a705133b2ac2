package com.tornevel.haxuan.activity.event;

import android.view.View;

import com.tornevel.haxuan.R;

/**
 * Switches the events tab to the online or the offline list, by the tab tapped.
 */
class TabClickListener implements View.OnClickListener {

	final EventActivity activity;

	TabClickListener(EventActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.switchTab(view.getId() == R.id.online_tab);
	}
}
