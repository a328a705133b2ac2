/*
 * Reads the "exchange" object from the answer with Gson and passes it to showExchange on
 * MyExchangeDetailActivity.
 */
package com.tornevel.starshop;

import com.google.gson.Gson;
import com.tornevel.base.net.DialogResponseHandler;
import com.tornevel.base.ui.Request;
import com.tornevel.starshop.model.Exchange;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One exchange record ("exchange") shown on the detail page.
 */
class MyExchangeDetailCallback extends DialogResponseHandler {

	final MyExchangeDetailActivity activity;

	MyExchangeDetailCallback(MyExchangeDetailActivity activity, Request request) {
		super(request);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			// getString throws JSONException when the key is absent; the catch only prints it, so
			// showExchange is not called.
			activity.showExchange(new Gson().fromJson(new JSONObject(response).getString("exchange"), Exchange.class));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
