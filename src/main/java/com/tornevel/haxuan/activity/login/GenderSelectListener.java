/*
 * Shows a gender label in the TextView for the chosen dialog item.
 */
package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;
import android.widget.TextView;

class GenderSelectListener implements DialogInterface.OnClickListener {

	final TextView genderView;

	GenderSelectListener(TextView genderView) {
		this.genderView = genderView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			genderView.setText("男孩");
		} else if (which == 1) {

			genderView.setText("女孩");
		} else {
			genderView.setText("其他");
		}

		// The tag stores the one-based index as a string: item 0 gives "1" and item 2 gives "3".
		// Every index from 2 up shows "其他".
		genderView.setTag(which + 1 + "");

	}
}
