/*
 * Closes DDKeActivity with finish when its back button is tapped.
 */
package com.tornevel.haxuan.activity.learning;

import android.view.View;

class DDKeBackClickListener implements View.OnClickListener {
	final DDKeActivity activity;

	DDKeBackClickListener(DDKeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
