/*
 * Handles the reply to a tellType 1 page request. Gson parses the body into a TrueFeelingListBean,
 * the emptyText shared with the first list gets the empty-list tip or is hidden, and the infos go
 * to secondLoader with secondAdapter. A null parse or a failed request only ends loading on
 * secondList.
 */
package com.tornevel.haxuan.fragment.happyJump;

import android.app.Activity;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.TrueFeelingListBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

class SpeakListCallback extends TextResponseHandler {

	final WantToSeeFragment fragment;
	private final Activity activity;

	SpeakListCallback(WantToSeeFragment wanttoseefragment, Activity activity) {
		super();
		fragment = wanttoseefragment;
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		TrueFeelingListBean moodList = new Gson().fromJson(data,
				TrueFeelingListBean.class);
		if (moodList == null || moodList.infos == null
				|| moodList.infos.size() == 0) {
			fragment.emptyText.setVisibility(View.VISIBLE);
			String content = fragment
					.getString(R.string.rong_empty_list_tip);
			fragment.emptyText.setText(content);
		}
		if (moodList != null && moodList.infos != null
				&& moodList.infos.size() > 0) {
			fragment.emptyText.setVisibility(View.GONE);
		}
		// Gson yields null for an empty body, so that case stops here after showing the tip.
		if (moodList == null) {
			fragment.secondLoader.finishLoading(fragment.secondList);
			return;
		}
		fragment.secondLoader.onDataLoaded(moodList.infos, activity,
				fragment.secondAdapter);

	}

	@Override
	public void onFailure(String data) {
		fragment.secondLoader.finishLoading(fragment.secondList);

	}
}
