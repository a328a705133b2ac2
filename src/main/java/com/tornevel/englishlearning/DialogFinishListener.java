/*
 * Finishes the submitting activity when the confirmation dialog's button is pressed, whichever
 * button it is.
 */
package com.tornevel.englishlearning;

import android.content.DialogInterface;

class DialogFinishListener implements DialogInterface.OnClickListener {
	final SubmitCallback owner;

    DialogFinishListener(SubmitCallback owner) {
    	this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
