/*
 * Shows a paged list of events from the endpoint named in apiMethod (getAllActivity by default)
 * with activityAreaType 1. onCreateView builds the view once, hooks an OnlineLoader in as the pull
 * listener and an OnlineScrollListener as the scroll listener, passes any filterText to the
 * adapter and taps the footer to begin loading. The loader calls back into loadPage, whose reply
 * goes to an OnlineResponseHandler that feeds the decoded items to the loader and the adapter.
 */
package com.tornevel.haxuan.fragment.event;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.adapter.EventAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.PagedListController;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class OnlineFragment extends Fragment {
	private View rootView;
	public XListView listView;
	private ArrayList<EventBean> events = new ArrayList<EventBean>();
	public PagedListController<EventBean> loader;
	public EventAdapter adapter;
	Activity activity;
	/**
	 * Public so callers can point requests at another endpoint. The first request starts inside
	 * onCreateView, so it must be set before the view is built.
	 */
	public String apiMethod = "getAllActivity";
	private int pageSize=10;
	/**
	 * Read only when the view is first built, and copied to the adapter only if non-empty, so
	 * setting it later does not reach the adapter already made.
	 */
	public String filterText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is kept in rootView, so this setup, including the first load, happens only on
		// the first call.
		if (rootView == null) {
			activity = getActivity();
			rootView = inflater.inflate(2130903156, container,
					false);
			listView = (XListView) rootView.findViewById(R.id.xListView_layout);
			listView.setPullLoadEnable(true);

			loader = new OnlineLoader(this, events, listView, pageSize);
			listView.setXListViewListener(loader);
			listView.setOnScrollListener(new OnlineScrollListener(this));

			adapter = new EventAdapter(getActivity(), events);
			if (!TextUtils.isEmpty(filterText)) {
				adapter.filterText = filterText;
			}
			listView.setAdapter(adapter);
			listView.getFooterView().performClick();
		}
		// A kept view may still sit under the container from an earlier call, and a view can have
		// only one parent, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Sends one page request; the page number comes from the loader and pageNum is pageSize (10).
	 * The result arrives on an OnlineResponseHandler.
	 */
	protected void loadPage(int currentPage) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", Prefs.getString("uid"));
		map.put("", AppPaths.version);
		map.put("ctype", "1");
		map.put("activityAreaType", "1");
		map.put("page", String.valueOf(currentPage));
		map.put("pageNum", String.valueOf(pageSize));

		HttpClient.request(activity,
				AppPaths.baseUrl + apiMethod,
				new OnlineResponseHandler(this), map);
	}

	/**
	 * Starts true, and OnlineScrollListener clears it after its first onScroll.
	 */
	boolean firstScroll = true;
}
