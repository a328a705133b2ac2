/*
 * Reads the response's goods field as text, turns it into a Goods list with Gson, and hands the
 * list with the activity and its adapter to the activity's pager listener.
 */
package com.tornevel.starshop;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevel.base.net.ToastResponseHandler;
import com.tornevel.starshop.model.Goods;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of goods from the "goods" field, handed to the list's pager.
 */
class StarShopListCallback extends ToastResponseHandler {

	final StarShopActivity activity;

	StarShopListCallback(StarShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			ArrayList<Goods> list = new Gson().fromJson(new JSONObject(response).getString("goods"),
					new TypeToken<ArrayList<Goods>>() {}.getType());
			activity.listener.onDataLoaded(list, activity, activity.starShopAdapter);
		} catch (JSONException e) {
			// A response that is not JSON or has no goods field ends loading on listView without
			// adding goods.
			e.printStackTrace();
			activity.listener.finishLoading(activity.listView);
		}
	}

	@Override
	public void onError(String msg) {
		// Loading is finished first, then the base handler's own error handling runs with msg.
		activity.listener.finishLoading(activity.listView);
		super.onError(msg);
	}
}
