/*
 * Paged list of the weekly taxi ranking, built like the total view but calling getTaxiWeekRank
 * with WeekRankCallback. XListView drives it through onRefresh, which clears the list and loads
 * page 1, and onLoadMore, which loads the next page. The callback appends rows to userList and
 * reads isRefreshing and resultCount back from here. Unlike the total view, setupList leaves the
 * activity's header image as it is.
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
 * 周排名碎片
 * 
 */
public class WeekRankFragment extends Fragment implements XListCallback {
	@ViewInject(R.id.rank_list)
	XListView listView;
	@ViewInject(R.id.empty_list)
	private TextView emptyView;
	/**
	 * The adapter holds this same object, so it is cleared in place on refresh.
	 */
	ArrayList<UserInfoBean> userList;
	RankAdapter adapter;
	private int page = 0;
	int resultCount = 0;
	boolean isRefreshing = true;

	private void setupList() {
		page = 0;
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		userList = new ArrayList<UserInfoBean>();
		adapter = new RankAdapter(getActivity(), userList);
		listView.setAdapter(adapter);
		UiHelper.applyAppFont(emptyView);
		listView.setEmptyView(emptyView);
		// The first load relies on the footer's click handling in XListView rather than a direct
		// request; page 0 makes a following onLoadMore ask for page 1.
		listView.getFooterView().performClick();
	}

	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(false);
		page = 1;
		// Rows are dropped before the request, so the list shows empty until page 1 arrives.
		userList.clear();
		adapter.notifyDataSetChanged();
		isRefreshing = true;
		String dateStr = DateFormat.format("yyyy:MM:dd kk:mm:ss", System.currentTimeMillis()).toString();
		listView.setRefreshTime(dateStr);
		requestRank(page);
	}

	public void requestRank(int page) {
		HashMap<String, String> params = new HashMap<String, String>();
		// A user with no stored uid is sent as "0".
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("pushType", ((RankActivity)getActivity()).extra);
		params.put("page", String.valueOf(page));
		params.put("pageNum", String.valueOf(10));
		HttpClient.request(getActivity(), AppPaths.baseUrl + "getTaxiWeekRank",
				new WeekRankCallback(this), params);
	}

	@Override
	public void onLoadMore() {
		listView.setPullRefreshEnable(false);
		isRefreshing = false;
		// Pre-increment, so the request asks for the page after the last one loaded.
		requestRank(++page);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_rank_list, container, false);
		ViewUtils.inject(this, view);
		setupList();
		return view;
	}
}
