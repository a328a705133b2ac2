/*
 * Handles the reply to a follow request for a goods item: on success the returned focus value is
 * stored on the goods and saved as attentionNum in preferences; otherwise a processFailure toast
 * is shown.
 */
package com.tornevel.starshop;

import android.widget.Toast;

import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.net.ToastResponseHandler;
import com.tornevel.starshop.model.Goods;

import org.json.JSONException;
import org.json.JSONObject;

class FocusResponseHandler extends ToastResponseHandler {

	final StarShopDetailActivity activity;
	private final Goods goods;

	FocusResponseHandler(StarShopDetailActivity activity, Goods goods) {
		this.activity = activity;
		this.goods = goods;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject json = new JSONObject(response);
			boolean success = json.optBoolean("success", false); // $NON-NLS-1$
			if (success) {
				// optString gives an empty string when focus is absent, and that empty value is
				// still stored and saved.
				goods.focus = json.optString("focus"); // $NON-NLS-1$
				PrefsHelper.putString("attentionNum",
						goods.focus);
			} else {
				Toast.makeText(
						activity,
						activity.getString(activity.resHelper
								.getStringId("processFailure")), Toast.LENGTH_LONG)
						.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
