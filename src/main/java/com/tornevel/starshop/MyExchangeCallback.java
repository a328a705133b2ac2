/*
 * Parses the "myExchangeList" array into Exchange objects, appends them to the activity's adapter
 * items and refreshes the list; the handler is built from the activity itself.
 */
package com.tornevel.starshop;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevel.base.net.DialogResponseHandler;
import com.tornevel.starshop.model.Exchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's exchanges from "myExchangeList" into the list.
 */
class MyExchangeCallback extends DialogResponseHandler {

	final MyExchangeActivity activity;

	MyExchangeCallback(MyExchangeActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			ArrayList<Exchange> list = new Gson().fromJson(new JSONObject(response).getString("myExchangeList"),
					new TypeToken<ArrayList<Exchange>>() {}.getType());
			// Appended, not replaced, so every answer adds rows to those already shown.
			activity.exchangeAdapter.items.addAll(list);
			activity.exchangeAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
