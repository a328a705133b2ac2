/*
 * Handles the reply to a tellType 2 page request. Gson parses the body into a TrueFeelingListBean,
 * emptyText gets the empty-list tip or is hidden, and the infos go to firstLoader with
 * firstAdapter. A null parse or a failed request only ends loading on firstList.
 */
package com.tornevel.haxuan.fragment.happyJump;

import android.app.Activity;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.TrueFeelingListBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

class ReplyListCallback extends TextResponseHandler {

	final WantToSeeFragment fragment;
	private final Activity activity;

	ReplyListCallback(WantToSeeFragment wanttoseefragment, Activity activity) {
		super();
		fragment = wanttoseefragment;
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		TrueFeelingListBean msgList = new Gson().fromJson(data,
				TrueFeelingListBean.class);
		if (msgList == null || msgList.infos == null
				|| msgList.infos.size() == 0) {
			fragment.emptyText.setVisibility(View.VISIBLE);
			String content = fragment
					.getString(R.string.rong_empty_list_tip);
			fragment.emptyText.setText(content);
		}
		if (msgList != null && msgList.infos != null
				&& msgList.infos.size() > 0) {
			fragment.emptyText.setVisibility(View.GONE);
		}
		// Gson.fromJson returns null for an empty body, so an empty reply shows the tip and stops
		// loading here without reaching onDataLoaded.
		if (msgList == null) {
			fragment.firstLoader.finishLoading(fragment.firstList);
			return;
		}
		fragment.firstLoader.onDataLoaded(msgList.infos, activity,
				fragment.firstAdapter);

	}

	@Override
	public void onFailure(String data) {
		fragment.firstLoader.finishLoading(fragment.firstList);

	}
}
