/*
 * Turns the winUser JSON array into a list of UserInfoBean through WinnerAvatarTypeToken and
 * passes that page to the activity's load listener with the adapter. Failures end the list's
 * loading state before the base handling runs.
 */
package com.tornevel.haxuan.activity.otherprogram;

import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class WinnerListCallback extends TextResponseHandler {
	final WinnerListActivity activity;

	WinnerListCallback(WinnerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {

		String result = "";
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(response);
			result = jsonObject.getString("winUser");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Gson gson = new Gson();
		ArrayList<UserInfoBean> list_page = gson.fromJson(result,
				new WinnerAvatarTypeToken(WinnerListCallback.this).getType());
		activity.loadListener.onDataLoaded(list_page, activity,
				activity.adapter);
	}

	@Override
	public void onFailure(String response) {
		// The list's loading state is ended before the base failure handling runs.
		activity.loadListener.finishLoading(activity.listView);
		super.onFailure(response);
	}
}
