/*
 * Paged list of the total taxi ranking. setupList builds the adapter over userList and registers
 * this fragment as the XListView listener. Pull-to-refresh calls onRefresh and pull-up calls
 * onLoadMore, and both end in requestRank. Its TotalRankCallback fills userList and reads
 * resultCount and isRefreshing back from here.
 */
package com.tornevel.haxuan.fragment.rank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.taxi.RankActivity;
import com.tornevel.haxuan.adapter.shop.RankAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.UserInfoBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.widget.XListCallback;
import com.tornevel.haxuan.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 总量排名碎片
 * 
 */
public class TotalRankFragment extends Fragment implements XListCallback {
	@ViewInject(R.id.rank_list)
	XListView listView;
	@ViewInject(R.id.empty_list)
	private TextView emptyView;
	/**
	 * The callback appends to this same list the adapter reads, so it is cleared in place, never
	 * replaced.
	 */
	ArrayList<UserInfoBean> userList;
	RankAdapter adapter;
	private int page = 0;
	int resultCount = 0;
	boolean isRefreshing = true;

	private void setupList() {
		page = 0;
		((RankActivity) getActivity()).headerImage.setVisibility(View.GONE);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		userList = new ArrayList<UserInfoBean>();
		adapter = new RankAdapter(getActivity(), userList);
		listView.setAdapter(adapter);
		UiHelper.applyAppFont(emptyView);
		listView.setEmptyView(emptyView);
		// No request is sent directly here; the first load relies on the footer's click handling
		// in XListView. Because page is 0, a following onLoadMore asks for page 1.
		listView.getFooterView().performClick();
	}

	@Override
	public void onRefresh() {
		// Load-more stays off during a refresh, and the callback turns it back on when the request
		// finishes.
		listView.setPullLoadEnable(false);
		page = 1;
		userList.clear();
		adapter.notifyDataSetChanged();
		isRefreshing = true;
		String dateStr = DateFormat.format("yyyy:MM:dd kk:mm:ss", System.currentTimeMillis()).toString();
		listView.setRefreshTime(dateStr);
		requestRank(page);
	}

	public void requestRank(int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		// Casts the host to RankActivity, so this fragment must be hosted there.
		params.put("pushType", ((RankActivity)getActivity()).extra);
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(10));
		HttpClient.request(getActivity(), AppPaths.baseUrl + "getTaxiTotalRank",
				new TotalRankCallback(this), params);
	}

	@Override
	public void onLoadMore() {
		listView.setPullRefreshEnable(false);
		isRefreshing = false;
		// Pre-increment, so after a refresh on page 1 this asks for page 2.
		requestRank(++page);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_rank_list, container, false);
		// Injection fills listView and emptyView, which setupList uses, so it must run first.
		ViewUtils.inject(this, view);
		setupList();
		return view;
	}
}
