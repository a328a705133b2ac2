/*
 * Cancels ProgramActivity's dialog and finishes the activity, first opening MyAddressActivity when
 * the stored name, phone or address is missing.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.os.Bundle;
import android.view.View;

import com.tornevel.haxuan.activity.home.MyAddressActivity;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.util.AppLogger;

class ProgramAddressClickListener implements View.OnClickListener {
	final ProgramActivity activity;

	private final int buttonType;

	ProgramAddressClickListener(ProgramActivity activity, int buttonType) {
		this.activity = activity;
		this.buttonType = buttonType;
	}

	@Override
	public void onClick(View view) {
		if ((buttonType == 0)) {
			AppLogger.logControl(activity, "" + activity.pgId + "");
		} else {
			AppLogger.logControl(activity, "" + activity.pgId + "");
		}
		activity.dialog.cancel();
		// Ask for a delivery address when any part of it is still missing
		if (Prefs.getStringWithDefault("addressInfo_name", "")
				.equals("")
				|| Prefs.getStringWithDefault("addressInfo_phone",
						"").equals("")
				|| Prefs.getStringWithDefault(
						"addressInfo_address", "").equals("")) {
			Bundle bundle = new Bundle();
			// The bundle sets fromEvent and forwards one extra from the current intent.
			bundle.putBoolean("fromEvent", true);
			bundle.putString("",
					activity.getIntent().getStringExtra(""));
			activity.openActivity(MyAddressActivity.class, bundle);
		}
		// finish runs whether or not the address page was opened, so this page does not stay open
		// behind it.
		activity.finish();
	}
}
