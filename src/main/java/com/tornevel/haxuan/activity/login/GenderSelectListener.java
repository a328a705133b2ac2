package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;

/**
 * Sets the gender label from the chosen item. Any index above 1 falls into the last case.
 */
class GenderSelectListener implements DialogInterface.OnClickListener {

	final RegisterSetinfoActivityNew activityNew;

	GenderSelectListener(RegisterSetinfoActivityNew activity) {
		this.activityNew = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activityNew.genderView.setText("男孩");
		} else if (which == 1) {

			activityNew.genderView.setText("女孩");
		} else {
			activityNew.genderView.setText("其他");
		}

		// The tag stores the 1-based index as a string, so item 1 becomes "2".
		activityNew.genderView.setTag(which + 1 + "");

	}
}
