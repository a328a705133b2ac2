/*
 * Handles the weekly-ranking response for WeekRankFragment. Parsed rows are appended to the
 * fragment's list and the user's rank goes into the RankActivity title. onFinish stops the active
 * list gesture and hides the footer when fewer than 10 rows came back. The activity's header image
 * is also shown when the response's isExist flag is set.
 */
package com.tornevel.haxuan.fragment.rank;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.taxi.RankActivity;
import com.tornevel.haxuan.model.RankBean;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

import java.util.ArrayList;

class WeekRankCallback extends TextResponseHandler {
	final WeekRankFragment fragment;

	WeekRankCallback(final WeekRankFragment weekRankFragment) {
		fragment = weekRankFragment;
	}

	@Override
	public void onSuccess(String response) {
		RankBean totalRank = new Gson().fromJson(response, RankBean.class);
		if (totalRank != null) {
			FragmentActivity act = fragment.getActivity();
			// Skipped when the fragment is no longer attached to an activity.
			if (act != null) {
				((RankActivity) act).titleText.setText(fragment.getActivity().getResources()
						.getString(R.string.taxi_rank_today) + totalRank.currentUserRank);
				ArrayList<UserInfoBean> userInfos = totalRank.userinfos;
				if (userInfos != null) {
					fragment.resultCount = userInfos.size();
					fragment.userList.addAll(userInfos);
					fragment.adapter.notifyDataSetChanged();
				}
				// This callback only ever shows the header; it is hidden in
				// TotalRankFragment.setupList.
				if (totalRank.isExist) {
					((RankActivity) fragment.getActivity()).headerImage.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (fragment.isRefreshing) {
			fragment.listView.stopRefresh();
			fragment.listView.setPullLoadEnable(true);
		} else {
			fragment.listView.stopLoadMore();
			fragment.listView.setPullRefreshEnable(true);
		}
		// 10 is the pageNum that requestRank sends, so a page of, say, 4 rows is treated as the
		// last one.
		if (fragment.resultCount < 10) {
			fragment.listView.getFooterView().setVisibility(View.GONE);
			fragment.listView.setPullLoadEnable(false);
		} else {
			fragment.listView.getFooterView().setVisibility(View.VISIBLE);
			fragment.listView.setPullLoadEnable(true);
		}
		// Reset so a later onFinish that follows no onSuccess counts as an empty page.
		fragment.resultCount = 0;
	}
}
