/*
 * Starts DDKeActivity's camera flow through doCamera when the add-photo view is tapped.
 */
package com.tornevel.haxuan.activity.learning;

import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {
	final DDKeActivity activity;

	AddPhotoClickListener(DDKeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doCamera();
	}
}
