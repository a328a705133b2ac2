/*
 * Parses a winner date list with Gson and, when its success flag is set, hands the dates to the
 * activity's load listener together with the adapter. On failure it ends the list's loading state
 * before the base handling runs.
 */
package com.tornevel.haxuan.activity.otherprogram;

import com.tornevel.haxuan.model.WinnerDateListBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

class WinnerDateListCallback extends TextResponseHandler {
	final WinnerDateListActivity activity;

	WinnerDateListCallback(WinnerDateListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		Gson gson = new Gson();
		WinnerDateListBean winDataBean = gson.fromJson(response,
				WinnerDateListBean.class);
		// An unsuccessful body calls neither onDataLoaded nor finishLoading.
		if (winDataBean.success) {
			activity.loadListener.onDataLoaded(winDataBean.dates,
					activity, activity.adapter);
		}
	}

	@Override
	public void onFailure(String response) {
		activity.loadListener.finishLoading(activity.listView);
		super.onFailure(response);

	}

}
