/*
 * Handles the saved-goods list response and passes the parsed page to the activity's pager
 * together with the activity's adapter. On error, it stops the loading state before the base
 * handler runs.
 */
package com.tornevel.starshop;

import com.tornevel.base.model.GoodsCollectionBean;
import com.tornevel.base.net.ToastResponseHandler;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsCollectionCallback extends ToastResponseHandler {
	
	final GoodsCollectionActivity activity;
	
	GoodsCollectionCallback(GoodsCollectionActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
		String jsonString = "";
		try {
			// Only the attentionList field is kept. If parsing fails, the trace is printed and
			// jsonString stays at its initial value.
			jsonString = new JSONObject(response).getString("attentionList");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The TypeToken subclass gives Gson the full generic type, so the elements come back as
		// GoodsCollectionBean objects.
		ArrayList<GoodsCollectionBean> list = new Gson().fromJson(jsonString,
				new GoodsCollectionTypeToken(this).getType());
		activity.loadListener.onDataLoaded(list,
				activity, activity.adapter);
	}
	
	@Override
	public void onError(String msg) {
		// The list's loading state is ended first, so it does not stay stuck on a failed request.
		activity.loadListener.finishLoading(activity.listView);
		super.onError(msg);
	}
}
