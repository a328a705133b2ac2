/*
 * Closes the media dialog and starts RecordVideoActivity from the host activity with request code
 * 6600, so the recorded result returns to that activity's onActivityResult.
 */
package com.tornevel.haxuan.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevel.haxuan.activity.other.RecordVideoActivity;

class RecordVideoClickListener implements View.OnClickListener {

	final MediaChooseDialog dialog;
	private final Context context;
	
	RecordVideoClickListener(MediaChooseDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent it = new Intent(context, RecordVideoActivity.class);
		dialog.activity.startActivityForResult(it, 6600);
	}

}
