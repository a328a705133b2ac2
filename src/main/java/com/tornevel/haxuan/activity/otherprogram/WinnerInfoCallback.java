/*
 * Fills WinnerActivity with one day's winners and description. The oneDateInfo field is parsed
 * with Gson, the winner list is replaced when present, the adapter is refreshed, and descHtml is
 * loaded into the WebView.
 */
package com.tornevel.haxuan.activity.otherprogram;

import com.tornevel.haxuan.model.OneDayWinInfoBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class WinnerInfoCallback extends TextResponseHandler {
	final WinnerActivity activity;

	WinnerInfoCallback(WinnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {

		String result = "";
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);
			result = jsonObject.getString("oneDateInfo");
		} catch (JSONException e) {
			e.printStackTrace();
			// Without a readable oneDateInfo the method returns early, leaving the list and
			// WebView untouched.
			return;
		}
		Gson gson = new Gson();
		OneDayWinInfoBean dayWinInfo = gson.fromJson(result,
				OneDayWinInfoBean.class);

		// A null winUser keeps the previous winners, but the adapter is still refreshed and the
		// description still loads.
		if (dayWinInfo.winUser != null) {
			activity.winners.clear();
			activity.winners.addAll(dayWinInfo.winUser);
		}
		activity.adapter.notifyDataSetChanged();
		activity.webView.loadDataWithBaseURL("", dayWinInfo.descHtml, "text/html",
				"utf-8", "");
	}
}
