/*
 * Forwards every click, whichever view it came from, to the address activity's validateAndSubmit.
 */
package com.tornevel.starshop;

import android.view.View;

class SaveAddressClickListener implements View.OnClickListener {

	final MyAddressActivity activity;

	SaveAddressClickListener(MyAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.validateAndSubmit();
	}
}
