/*
 * Opens ProgramActivity from OtherProgramActivity once canEnter allows it. It passes programBean
 * serialized in a bundle, along with the programId extra read from the current intent.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornevel.haxuan.util.AppLogger;

class ProgramEnterClickListener implements View.OnClickListener {

	final OtherProgramTimeCallback callback;

	ProgramEnterClickListener(OtherProgramTimeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		AppLogger.logControl(callback.activity, "");
		// When canEnter is false the tap is only logged and nothing opens.
		if (callback.activity.canEnter()) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("OtherProgeamBeans",
					callback.activity.programBean);
			intent.putExtra("",
					callback.activity.getIntent()
							.getStringExtra("programId"));
			intent.putExtras(bundle);
			intent.setClass(callback.activity, ProgramActivity.class);
			callback.activity.startActivity(intent);
		}
	}
}
