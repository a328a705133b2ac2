/*
 * Handles the total-ranking response for TotalRankFragment. onSuccess parses the JSON into a
 * RankBean, puts the user's rank in the RankActivity title and appends the rows to the fragment's
 * list. onFinish stops whichever list gesture was running, then uses the row count to decide
 * whether more pages can load.
 */
package com.tornevel.haxuan.fragment.rank;

import android.view.View;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.taxi.RankActivity;
import com.tornevel.haxuan.model.RankBean;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.net.TextResponseHandler;
import com.google.gson.Gson;

import java.util.ArrayList;

class TotalRankCallback extends TextResponseHandler {
	final TotalRankFragment fragment;

	TotalRankCallback(final TotalRankFragment totalRankFragment) {
		fragment = totalRankFragment;
	}

	@Override
	public void onSuccess(String response) {
		RankBean rankResult = new Gson().fromJson(response, RankBean.class);
		// The fragment may be detached when the response arrives; with no activity nothing is
		// shown.
		if (rankResult != null && fragment.getActivity() != null) {
			((RankActivity) fragment.getActivity()).titleText.setText(fragment.getActivity().getResources()
					.getString(R.string.taxi_rank_today) + rankResult.currentUserRank);
			ArrayList<UserInfoBean> userInfos = rankResult.userinfos;
			if (userInfos != null) {
				fragment.resultCount = userInfos.size();
				fragment.userList.addAll(userInfos);
				fragment.adapter.notifyDataSetChanged();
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
		// Matches the pageNum of 10 sent by requestRank: a short page such as 7 rows is the last
		// one, so the footer hides and load-more turns off.
		if (fragment.resultCount < 10) {
			fragment.listView.getFooterView().setVisibility(View.GONE);
			fragment.listView.setPullLoadEnable(false);
		} else {
			fragment.listView.getFooterView().setVisibility(View.VISIBLE);
			fragment.listView.setPullLoadEnable(true);
		}
		// Reset so the next onFinish sees 0 unless a later onSuccess sets it again.
		fragment.resultCount = 0;
	}
}
