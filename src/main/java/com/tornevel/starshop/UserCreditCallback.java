/*
 * Reads the user's star count from the response, writes it into the activity's starNumView and
 * stores it in PrefsHelper under myStar.
 */
package com.tornevel.starshop;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.LogOnlyResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the user's stars ("creidt", as the server names it) in the list header and keeps them as
 * myStar.
 */
class UserCreditCallback extends LogOnlyResponseHandler {

	final StarShopActivity activity;

	UserCreditCallback(StarShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			// optInt gives 0 when creidt is missing or not a number, so such a response shows and
			// stores 0; only unparseable JSON reaches the catch and changes nothing.
			int credit = new JSONObject(response).optInt("creidt", 0);
			activity.starNumView.setText(String.valueOf(credit));
			PrefsHelper.putInt("myStar", credit);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
