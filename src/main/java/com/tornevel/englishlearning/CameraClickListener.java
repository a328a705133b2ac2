/*
 * Forwards a click on its view to the activity's doCamera method.
 */
package com.tornevel.englishlearning;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
	final DDKeActivity activity;

    CameraClickListener(DDKeActivity activity) {
    	super();
    	this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.doCamera();
	}
}
