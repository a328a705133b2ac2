/*
 * Handles the title bar's right button in DDKeActivity: it runs formValidator.validate, which
 * decides whether the request is sent.
 */
package com.tornevel.haxuan.activity.learning;

import android.view.View;

/**
 * The title bar's right button: validates the form, whose success sends the request.
 */
class PhotoButtonClickListener implements View.OnClickListener {
	final DDKeActivity activity;

	PhotoButtonClickListener(DDKeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.formValidator.validate();
	}
}
