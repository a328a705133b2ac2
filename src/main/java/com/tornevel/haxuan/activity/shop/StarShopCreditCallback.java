/*
 * Reads the credit from the queryUserCredit reply, shows it in StarShopActivity's header and
 * stores it as myPoint; a failed request shows the load-failed toast instead.
 */
package com.tornevel.haxuan.activity.shop;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.net.CommonLogRequest;

import org.json.JSONException;
import org.json.JSONObject;

class StarShopCreditCallback extends CommonLogRequest {

	final StarShopActivity activity;

	StarShopCreditCallback(StarShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// The value is read under the key "creidt"; when that key is absent optInt gives 0, so
			// the header shows 0 and myPoint becomes "0".
			int credit = jsonObject.optInt("creidt", 0);
			activity.creditText.setText(String.valueOf(credit));
			Prefs.putString("myPoint", String.valueOf(credit));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void onFailure(String error) {
		activity.showToast(R.string.credit_load_failed);
	}

}
