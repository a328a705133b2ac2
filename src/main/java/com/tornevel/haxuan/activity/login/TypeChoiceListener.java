/*
 * Sets the parent-type label from the dialog choice. It shows the child info section for items 0
 * and 1 and hides it for any other item.
 */
package com.tornevel.haxuan.activity.login;

import android.content.DialogInterface;
import android.view.View;

class TypeChoiceListener implements DialogInterface.OnClickListener {
	final RegisterSetinfoActivity activity;

	TypeChoiceListener(RegisterSetinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.parentTypeView.setText("粑粑");
			activity.childInfoLayout.setVisibility(View.VISIBLE);
		} else if (which == 1) {
			activity.parentTypeView.setText("麻麻");
			activity.childInfoLayout.setVisibility(View.VISIBLE);
		} else {
			activity.parentTypeView.setText("其他");
			// GONE also frees the layout space the child section used.
			activity.childInfoLayout.setVisibility(View.GONE);
		}

		// The tag holds the one-based choice as a string; for example, item 1 gives "2".
		activity.parentTypeView.setTag(which + 1 + "");
	}
}
