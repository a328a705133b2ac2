/*
 * Closes EnglishLevelslistActivity with finish when its back button is tapped.
 */
package com.tornevel.haxuan.activity.learning;

import android.view.View;

class LevelsBackClickListener implements View.OnClickListener {
	final EnglishLevelslistActivity activity;

	LevelsBackClickListener(EnglishLevelslistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
