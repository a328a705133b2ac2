/*
 * Cancels ProgramActivity's dialog and finishes the activity on tap, without the logging the close
 * and exit listeners do.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.view.View;

class ProgramDismissClickListener implements View.OnClickListener {
	final ProgramActivity activity;

	ProgramDismissClickListener(ProgramActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(View view) {
		activity.dialog.cancel();
		activity.finish();
	}

}
